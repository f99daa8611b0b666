/*
 * Wires ShopShareActivity to its presenter with Dagger. The Builder requires a ShopShareModule and
 * an AppComponent. initialize adapts three AppComponent methods into providers: the user API
 * manager, the common API manager and the account preference. It passes them to the presenter's
 * members injector, joins that with the module's view in the presenter factory, and gives the
 * presenter provider to the activity's members injector. Call build with both inputs set, then
 * inject.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.ShopShareContract;
import com.qualerix.halfoff.di.module.ShopShareModule;
import com.qualerix.halfoff.di.module.ShopShareModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.ShopSharePresenter;
import com.qualerix.halfoff.presenter.ShopSharePresenter_Factory;
import com.qualerix.halfoff.presenter.ShopSharePresenter_MembersInjector;
import com.qualerix.halfoff.ui.shop.activity.ShopShareActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopShareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Filled once by initialize; inject only reads shopShareActivityMembersInjector.
 */
public final class DaggerShopShareComponent implements ShopShareComponent {
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private MembersInjector<ShopSharePresenter> shopSharePresenterMembersInjector;

  private Provider<ShopShareContract.View> providesViewProvider;

  private Provider<ShopSharePresenter> shopSharePresenterProvider;

  private MembersInjector<ShopShareActivity> shopShareActivityMembersInjector;

  private DaggerShopShareComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Creating an adapter does not call AppComponent; only a later get does.
    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);

    this.getCommonTTWZApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager(
            builder.appComponent);

    this.getTtwzAccountPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTtwzAccountPreference(builder.appComponent);
    // All three providers must be assigned before this line, since create captures the current
    // field values. They are passed in the order the create method declares.
    this.shopSharePresenterMembersInjector =
        ShopSharePresenter_MembersInjector.create(getUserTtwzApiManagerProvider,
                getCommonTTWZApiManagerProvider,
            getTtwzAccountPreferenceProvider);
    // The view is the one dependency supplied by the caller's module rather than AppComponent.
    this.providesViewProvider = ShopShareModule_ProvidesViewFactory.create(builder.shopShareModule);
    // Needs both the members injector and view provider above, so it has to come after them.
    this.shopSharePresenterProvider =
        ShopSharePresenter_Factory.create(
            shopSharePresenterMembersInjector, providesViewProvider);
    // The activity injector sits at the end of the chain because it needs the finished presenter
    // provider.
    this.shopShareActivityMembersInjector =
        ShopShareActivity_MembersInjector.create(shopSharePresenterProvider);
  }

  @Override
  public void inject(ShopShareActivity shopShareActivity) {
    // Safe to call only on an instance from build, where initialize has filled this injector.
    shopShareActivityMembersInjector.injectMembers(shopShareActivity);
  }

  public static final class Builder {
    private ShopShareModule shopShareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing type when either input was never set,
     * before any provider is wired.
     */
    public ShopShareComponent build() {
      if (shopShareModule == null) {
        throw new IllegalStateException(
            ShopShareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopShareComponent(this);
    }

    public Builder shopShareModule(ShopShareModule shopShareModule) {
      // checkNotNull throws at once on null, so build's checks only catch an omitted setter call.
      this.shopShareModule = Preconditions.checkNotNull(shopShareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent's user API manager method to a Provider, asking the component again on
   * every get.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager
      implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      // A null result throws NullPointerException with this message rather than reaching the
      // presenter.
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the common API manager.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager
      implements Provider<CommonTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonTTWZApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getCommonTTWZApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the account preference, with the same null check in get.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getTtwzAccountPreference
      implements Provider<TtwzAccountPreference> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getTtwzAccountPreference(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzAccountPreference get() {
      return Preconditions.checkNotNull(
          appComponent.getTtwzAccountPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
