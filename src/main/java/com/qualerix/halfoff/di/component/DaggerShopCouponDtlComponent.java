/*
 * Wires a ShopSimpleCouponDtlActivity to a ShopCouponDtlPresenter. Three services are each fetched
 * from the AppComponent through a small adapter: ShopApiManager, UserTTWZApiManager and
 * DrawCouponApiManager. They feed the presenter's members injector, which is joined with the view
 * from ShopCouponDtlModule into the presenter provider used by the activity's members injector.
 * The Builder must hold both the module and the AppComponent before build() assembles this chain
 * once in initialize. Each inject call then fills one activity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.ShopCouponDtlContract;
import com.qualerix.halfoff.di.module.ShopCouponDtlModule;
import com.qualerix.halfoff.di.module.ShopCouponDtlModule_ProvideViewFactory;
import com.qualerix.halfoff.presenter.ShopCouponDtlPresenter;
import com.qualerix.halfoff.presenter.ShopCouponDtlPresenter_Factory;
import com.qualerix.halfoff.presenter.ShopCouponDtlPresenter_MembersInjector;
import com.qualerix.halfoff.ui.shop.activity.ShopSimpleCouponDtlActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopSimpleCouponDtlActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShopCouponDtlComponent implements ShopCouponDtlComponent {
  /**
   * Holds the adapter rather than a manager instance, so the AppComponent is consulted each time
   * get() is called.
   */
  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<DrawCouponApiManager> getDrawCouponApiManagerProvider;

  /**
   * Takes the three service providers in the order shop, user, draw-coupon, which must match the
   * order of the parameters of ShopCouponDtlPresenter_MembersInjector.create.
   */
  private MembersInjector<ShopCouponDtlPresenter> shopCouponDtlPresenterMembersInjector;

  private Provider<ShopCouponDtlContract.View> provideViewProvider;

  private Provider<ShopCouponDtlPresenter> shopCouponDtlPresenterProvider;

  private MembersInjector<ShopSimpleCouponDtlActivity> shopSimpleCouponDtlActivityMembersInjector;

  private DaggerShopCouponDtlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All three AppComponent adapters are assigned before the presenter injector, because create
   * captures the field values at the moment of the call and an unassigned field would pass null.
   * The view provider is likewise set before the presenter provider, and the presenter provider
   * before the activity injector.
   */
  private void initialize(final Builder builder) {
    this.getShopApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(builder.appComponent);
    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);
    this.getDrawCouponApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getDrawCouponApiManager(
            builder.appComponent);
    this.shopCouponDtlPresenterMembersInjector =
        ShopCouponDtlPresenter_MembersInjector.create(
            getShopApiManagerProvider,
            getUserTtwzApiManagerProvider,
            getDrawCouponApiManagerProvider);
    // Reads builder.shopCouponDtlModule, which build() has already verified is non-null.
    this.provideViewProvider =
        ShopCouponDtlModule_ProvideViewFactory.create(builder.shopCouponDtlModule);
    this.shopCouponDtlPresenterProvider =
        ShopCouponDtlPresenter_Factory.create(
            shopCouponDtlPresenterMembersInjector, provideViewProvider);
    this.shopSimpleCouponDtlActivityMembersInjector =
        ShopSimpleCouponDtlActivity_MembersInjector.create(shopCouponDtlPresenterProvider);
  }

  @Override
  public void inject(ShopSimpleCouponDtlActivity shopCouponDtlActivity) {
    // Injects the activity's members from shopSimpleCouponDtlActivityMembersInjector, whose
    // presenter comes from shopCouponDtlPresenterProvider.
    shopSimpleCouponDtlActivityMembersInjector.injectMembers(shopCouponDtlActivity);
  }

  public static final class Builder {
    private ShopCouponDtlModule shopCouponDtlModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if both inputs are missing the IllegalStateException names
     * ShopCouponDtlModule.
     */
    public ShopCouponDtlComponent build() {
      if (shopCouponDtlModule == null) {
        throw new IllegalStateException(
            ShopCouponDtlModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopCouponDtlComponent(this);
    }

    public Builder shopCouponDtlModule(ShopCouponDtlModule shopCouponDtlModule) {
      // A null argument throws NullPointerException here, so a field left null at build() time
      // always means the setter was never called.
      this.shopCouponDtlModule = Preconditions.checkNotNull(shopCouponDtlModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This adapter and the two after it follow one pattern: they keep the AppComponent and forward
   * get() to a single getter on it.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getShopApiManager
      implements Provider<ShopApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShopApiManager get() {
      // A null result from getShopApiManager() throws NullPointerException with this message on
      // every call.
      return Preconditions.checkNotNull(
          appComponent.getShopApiManager(),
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
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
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
      // The same null check applies to getDrawCouponApiManager() on every call.
      return Preconditions.checkNotNull(
          appComponent.getDrawCouponApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
