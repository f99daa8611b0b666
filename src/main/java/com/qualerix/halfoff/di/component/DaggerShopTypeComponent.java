/*
 * Assembles, through Dagger, what ShopListActivity needs, from a ShopTypeModule and an
 * AppComponent that the Builder collects. Three providers forward to AppComponent accessors for
 * the shop API manager, the location preference and the search-history preference. These feed the
 * presenter's members injector. That injector, together with the module's view provider, forms the
 * presenter provider, which in turn backs the activity's injector. inject can only be reached once
 * build() has accepted both inputs, and nothing here caches a presenter, so each request for one
 * goes back to the factory.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzSearchHisPreference;
import com.qualerix.halfoff.contract.ShopTypeContract;
import com.qualerix.halfoff.di.module.ShopTypeModule;
import com.qualerix.halfoff.di.module.ShopTypeModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.ShopTypePresenter;
import com.qualerix.halfoff.presenter.ShopTypePresenter_Factory;
import com.qualerix.halfoff.presenter.ShopTypePresenter_MembersInjector;
import com.qualerix.halfoff.ui.shop.activity.ShopListActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShopTypeComponent implements ShopTypeComponent {
  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<TtwzLocationPreference> getTTwzLocationPreferenceProvider;

  private Provider<TtwzSearchHisPreference> getTtwzSearchHisPreferenceProvider;

  private MembersInjector<ShopTypePresenter> shopTypePresenterMembersInjector;

  private Provider<ShopTypeContract.View> providesViewProvider;

  private Provider<ShopTypePresenter> shopTypePresenterProvider;

  private MembersInjector<ShopListActivity> shopListActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both the
   * module and the AppComponent are set.
   */
  private DaggerShopTypeComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the field's current value. A provider must be
   * assigned before the injector or factory that takes it, or a null provider would be passed down
   * the chain.
   */
  private void initialize(final Builder builder) {

    this.getTtwzSearchHisPreferenceProvider =
        new Provider<TtwzSearchHisPreference>() {
          // Read once, when this provider object is created. get() then calls the accessor on
          // every request, and checkNotNull turns a null result into a NullPointerException that
          // carries the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TtwzSearchHisPreference get() {
            return Preconditions.checkNotNull(
                appComponent.getTtwzSearchHisPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getShopApiManagerProvider =
        new Provider<ShopApiManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ShopApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.getShopApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getTTwzLocationPreferenceProvider =
        new Provider<TtwzLocationPreference>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TtwzLocationPreference get() {
            return Preconditions.checkNotNull(
                appComponent.getTTwzLocationPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments are positional and must keep the order the presenter's injector declares: search
    // history, shop API manager, location.
    this.shopTypePresenterMembersInjector =
        ShopTypePresenter_MembersInjector.create(
            getTtwzSearchHisPreferenceProvider,
            getShopApiManagerProvider,
            getTTwzLocationPreferenceProvider);

    this.providesViewProvider =
        ShopTypeModule_ProvidesViewFactory.create(builder.shopTypeModule);

    // Joins the two halves of presenter creation: the view from the module's factory, and the
    // field injection from the members injector.
    this.shopTypePresenterProvider =
        ShopTypePresenter_Factory.create(shopTypePresenterMembersInjector, providesViewProvider);

    this.shopListActivityMembersInjector =
        ShopListActivity_MembersInjector.create(shopTypePresenterProvider);
  }

  /**
   * Fills the activity's injected fields, obtaining the presenter from shopTypePresenterProvider
   * at the moment of the call.
   */
  @Override
  public void inject(ShopListActivity activity) {
    shopListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShopTypeModule shopTypeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the exception names
     * ShopTypeModule. The setters already reject null, so these checks only fire for a setter that
     * was never called.
     */
    public ShopTypeComponent build() {
      if (shopTypeModule == null) {
        throw new IllegalStateException(ShopTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopTypeComponent(this);
    }

    /**
     * A second call replaces the module set earlier. Returns this so calls can be chained.
     */
    public Builder shopTypeModule(ShopTypeModule shopTypeModule) {
      this.shopTypeModule = Preconditions.checkNotNull(shopTypeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
