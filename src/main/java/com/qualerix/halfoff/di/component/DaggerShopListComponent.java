/*
 * Wires ShopListFragment to its presenter with Dagger. A Builder collects a ShopListModule and an
 * AppComponent. initialize then chains providers in three steps: the shop API manager and location
 * preference come from AppComponent into the presenter's members injector; the module supplies the
 * view to the presenter factory; and the presenter provider feeds the fragment's members injector.
 * Callers set both inputs, call build once, then call inject on each fragment.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.contract.ShopListContract;
import com.qualerix.halfoff.di.module.ShopListModule;
import com.qualerix.halfoff.di.module.ShopListModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.ShopListPresenter;
import com.qualerix.halfoff.presenter.ShopListPresenter_Factory;
import com.qualerix.halfoff.presenter.ShopListPresenter_MembersInjector;
import com.qualerix.halfoff.ui.shop.fragment.ShopListFragment;
import com.qualerix.halfoff.ui.shop.fragment.ShopListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned once in initialize and afterwards only read, by inject.
 */
public final class DaggerShopListComponent implements ShopListComponent {
  private Provider<TtwzLocationPreference> getTTwzLocationPreferenceProvider;

  private Provider<ShopApiManager> getShopApiManagerProvider;

  private MembersInjector<ShopListPresenter> shopListPresenterMembersInjector;

  private Provider<ShopListContract.View> providesViewProvider;

  private Provider<ShopListPresenter> shopListPresenterProvider;

  private MembersInjector<ShopListFragment> shopListFragmentMembersInjector;

  private DaggerShopListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are assigned before the injectors and factories that take them, because each
    // create call captures the field's value at that moment; moving a step earlier would pass null
    // into the chain.
    this.getShopApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(builder.appComponent);

    this.getTTwzLocationPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference(
            builder.appComponent);
    this.shopListPresenterMembersInjector =
        ShopListPresenter_MembersInjector.create(
            getShopApiManagerProvider, getTTwzLocationPreferenceProvider);
    // The view is the only dependency that comes from the caller's module rather than from
    // AppComponent.
    this.providesViewProvider = ShopListModule_ProvidesViewFactory.create(builder.shopListModule);
    // Combines the module's view with the app-level members injector, so a presenter from this
    // provider carries both.
    this.shopListPresenterProvider =
        ShopListPresenter_Factory.create(
            shopListPresenterMembersInjector, providesViewProvider);
    this.shopListFragmentMembersInjector =
        ShopListFragment_MembersInjector.create(shopListPresenterProvider);
  }

  @Override
  public void inject(ShopListFragment shopListFragment) {
    // Works only on a component returned by build, since initialize has already filled the
    // injector there.
    shopListFragmentMembersInjector.injectMembers(shopListFragment);
  }

  public static final class Builder {
    private ShopListModule shopListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input fails here with IllegalStateException naming the unset type, instead of
     * failing later inside inject.
     */
    public ShopListComponent build() {
      if (shopListModule == null) {
        throw new IllegalStateException(
            ShopListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopListComponent(this);
    }

    public Builder shopListModule(ShopListModule shopListModule) {
      // checkNotNull rejects null at once, so build's null checks catch only a setter that was
      // never called.
      this.shopListModule = Preconditions.checkNotNull(shopListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns an AppComponent provision method into a Provider. The constructor just stores the
   * component, and each get call asks it again.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference
      implements Provider<TtwzLocationPreference> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzLocationPreference get() {
      // A null from AppComponent throws NullPointerException with this message instead of being
      // injected.
      return Preconditions.checkNotNull(
          appComponent.getTTwzLocationPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getShopApiManager
      implements Provider<ShopApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShopApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getShopApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
