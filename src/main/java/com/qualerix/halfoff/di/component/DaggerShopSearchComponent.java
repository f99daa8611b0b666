/*
 * Wires ShopSearchActivity to its presenter with Dagger. The Builder takes a ShopSearchModule and
 * an AppComponent. initialize wraps three AppComponent methods as providers: search history
 * preference, location preference and shop API manager. It hands them to the presenter's members
 * injector, pairs that with the module's view in the presenter factory, and gives the resulting
 * presenter provider to the activity's members injector. The caller must set both inputs and call
 * build before inject.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzSearchHisPreference;
import com.qualerix.halfoff.contract.ShopSearchContract;
import com.qualerix.halfoff.di.module.ShopSearchModule;
import com.qualerix.halfoff.di.module.ShopSearchModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.ShopSearchPresenter;
import com.qualerix.halfoff.presenter.ShopSearchPresenter_Factory;
import com.qualerix.halfoff.presenter.ShopSearchPresenter_MembersInjector;
import com.qualerix.halfoff.ui.shop.activity.ShopSearchActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopSearchActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields are set once, in initialize, and are read afterwards only when inject runs.
 */
public final class DaggerShopSearchComponent implements ShopSearchComponent {
  private Provider<TtwzSearchHisPreference> getTtwzSearchHisPreferenceProvider;

  private Provider<TtwzLocationPreference> getTTwzLocationPreferenceProvider;

  private Provider<ShopApiManager> getShopApiManagerProvider;

  private MembersInjector<ShopSearchPresenter> shopSearchPresenterMembersInjector;

  private Provider<ShopSearchContract.View> providesViewProvider;

  private Provider<ShopSearchPresenter> shopSearchPresenterProvider;

  private MembersInjector<ShopSearchActivity> shopSearchActivityMembersInjector;

  private DaggerShopSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each adapter only stores the AppComponent here, so nothing is fetched from it until a
    // provider's get runs.
    this.getTtwzSearchHisPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTtwzSearchHisPreference(
            builder.appComponent);

    this.getTTwzLocationPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference(
            builder.appComponent);

    this.getShopApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(builder.appComponent);
    // The three providers go in the order the presenter injector's create method declares them,
    // and all three must already be assigned above, or null is captured instead.
    this.shopSearchPresenterMembersInjector =
        ShopSearchPresenter_MembersInjector.create(
            getTtwzSearchHisPreferenceProvider, getTTwzLocationPreferenceProvider, getShopApiManagerProvider);
    // The view comes from the caller's ShopSearchModule, the only dependency not taken from
    // AppComponent.
    this.providesViewProvider =
        ShopSearchModule_ProvidesViewFactory.create(builder.shopSearchModule);
    // Built last among the presenter pieces because it needs both the members injector and the
    // view provider just assigned.
    this.shopSearchPresenterProvider =
        ShopSearchPresenter_Factory.create(
            shopSearchPresenterMembersInjector, providesViewProvider);
    this.shopSearchActivityMembersInjector =
        ShopSearchActivity_MembersInjector.create(shopSearchPresenterProvider);
  }

  @Override
  public void inject(ShopSearchActivity shopSearchActivity) {
    // Relies on initialize having run, which only happens through build.
    shopSearchActivityMembersInjector.injectMembers(shopSearchActivity);
  }

  public static final class Builder {
    private ShopSearchModule shopSearchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are checked here, so a missing one fails with IllegalStateException naming the
     * unset type rather than failing later in inject.
     */
    public ShopSearchComponent build() {
      if (shopSearchModule == null) {
        throw new IllegalStateException(
            ShopSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopSearchComponent(this);
    }

    public Builder shopSearchModule(ShopSearchModule shopSearchModule) {
      // Null is refused immediately; the later check in build covers only a setter that was never
      // called.
      this.shopSearchModule = Preconditions.checkNotNull(shopSearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent's search history preference method to a Provider, calling it again on
   * every get.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getTtwzSearchHisPreference
      implements Provider<TtwzSearchHisPreference> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getTtwzSearchHisPreference(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzSearchHisPreference get() {
      // Throws NullPointerException with this message if AppComponent returns null.
      return Preconditions.checkNotNull(
          appComponent.getTtwzSearchHisPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the location preference. It keeps a reference to the component and
   * asks it on each get.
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
      return Preconditions.checkNotNull(
          appComponent.getTTwzLocationPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the shop API manager, with the same null check in get.
   */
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
