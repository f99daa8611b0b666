/*
 * Wires a ShopDtlActivity1 to a ShopDtlPresenter. Five dependencies are fetched lazily from the
 * AppComponent through small adapters: the shop, draw-coupon, user and common managers plus the
 * account preference. They feed the presenter's members injector. That injector is joined with the
 * view from ShopDtlModule into the presenter provider, which the activity's members injector uses.
 * The Builder must receive the module and the AppComponent before build() runs initialize once,
 * and each inject call afterwards fills one activity from this chain.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.ShopDtlContract;
import com.qualerix.halfoff.di.module.ShopDtlModule;
import com.qualerix.halfoff.di.module.ShopDtlModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.ShopDtlPresenter;
import com.qualerix.halfoff.presenter.ShopDtlPresenter_Factory;
import com.qualerix.halfoff.presenter.ShopDtlPresenter_MembersInjector;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity1;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity1_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShopDtlComponent implements ShopDtlComponent {
  /**
   * Wraps the AppComponent, not a manager instance, so getShopApiManager() is only called when
   * something asks this provider for a value.
   */
  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<DrawCouponApiManager> getDrawCouponApiManagerProvider;

  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  /**
   * Receives five providers in the order shop, draw-coupon, account preference, user, common. That
   * order must match the parameters of ShopDtlPresenter_MembersInjector.create, or two providers
   * of different types would be swapped.
   */
  private MembersInjector<ShopDtlPresenter> shopDtlPresenterMembersInjector;

  private Provider<ShopDtlContract.View> providesViewProvider;

  /**
   * Combines the presenter members injector with the module's view provider; no caching wrapper is
   * applied around it here.
   */
  private Provider<ShopDtlPresenter> shopDtlPresenterProvider;

  private MembersInjector<ShopDtlActivity1> shopDtlActivity1MembersInjector;

  private DaggerShopDtlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows the dependency chain because each create call takes the field's current
   * value. All five AppComponent adapters must exist before the presenter injector, and the view
   * provider must exist before the presenter provider. The presenter provider must be set before
   * the activity injector, or a null provider would be passed along.
   */
  private void initialize(final Builder builder) {
    this.getShopApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(builder.appComponent);
    this.getDrawCouponApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getDrawCouponApiManager(
            builder.appComponent);
    this.getTtwzAccountPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTtwzAccountPreference(
            builder.appComponent);
    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);
    this.getCommonTTWZApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager(
            builder.appComponent);
    this.shopDtlPresenterMembersInjector =
        ShopDtlPresenter_MembersInjector.create(
            getShopApiManagerProvider,
            getDrawCouponApiManagerProvider,
            getTtwzAccountPreferenceProvider,
            getUserTtwzApiManagerProvider,
            getCommonTTWZApiManagerProvider);
    // Reads builder.shopDtlModule, which build() has already confirmed is non-null before the
    // constructor runs.
    this.providesViewProvider = ShopDtlModule_ProvidesViewFactory.create(builder.shopDtlModule);
    this.shopDtlPresenterProvider =
        ShopDtlPresenter_Factory.create(shopDtlPresenterMembersInjector, providesViewProvider);
    this.shopDtlActivity1MembersInjector =
        ShopDtlActivity1_MembersInjector.create(shopDtlPresenterProvider);
  }

  @Override
  public void inject(ShopDtlActivity1 activity) {
    // The activity's members come from shopDtlPresenterProvider, which pulls the view from the
    // module and the five dependencies from the AppComponent.
    shopDtlActivity1MembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShopDtlModule shopDtlModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both fields are required and the module is checked first. For example, a builder given only
     * shopDtlModule(...) throws IllegalStateException naming AppComponent.
     */
    public ShopDtlComponent build() {
      if (shopDtlModule == null) {
        throw new IllegalStateException(ShopDtlModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopDtlComponent(this);
    }

    public Builder shopDtlModule(ShopDtlModule shopDtlModule) {
      // Preconditions.checkNotNull throws NullPointerException, so null never reaches the field
      // through this setter.
      this.shopDtlModule = Preconditions.checkNotNull(shopDtlModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of the five adapters below keeps the AppComponent and forwards get() to one getter on it,
   * checking the result for null every time.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getShopApiManager
      implements Provider<ShopApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShopApiManager get() {
      // A null from getShopApiManager() stops here with NullPointerException and this message
      // rather than reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.getShopApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getDrawCouponApiManager
      implements Provider<DrawCouponApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getDrawCouponApiManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DrawCouponApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getDrawCouponApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getTtwzAccountPreference
      implements Provider<TtwzAccountPreference> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getTtwzAccountPreference(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzAccountPreference get() {
      // Same rule for the account preference: a null result throws NullPointerException on this
      // call.
      return Preconditions.checkNotNull(
          appComponent.getTtwzAccountPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager
      implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      // A null from getUserTtwzApiManager() likewise throws on every get().
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager
      implements Provider<CommonTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonTTWZApiManager get() {
      // getCommonTTWZApiManager() is checked the same way, so the presenter never receives a null
      // common manager through this provider.
      return Preconditions.checkNotNull(
          appComponent.getCommonTTWZApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
