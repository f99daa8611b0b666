/*
 * Builds the object graph for the coupon detail screen. A Builder gathers a CouponDetailModule and
 * an AppComponent, the private constructor turns them into a chain of providers, and inject fills
 * a UserCouponDtlActivity from that chain. Control runs from the activity's members injector to
 * the presenter provider. That provider takes its view from the module and gets ShopApiManager and
 * UserTTWZApiManager from the AppComponent through two nested adapter classes. An instance exists
 * only after build has checked both inputs.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.UserCouponDtlContract;
import com.qualerix.halfoff.di.module.CouponDetailModule;
import com.qualerix.halfoff.di.module.CouponDetailModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.UserCouponDtPresenter;
import com.qualerix.halfoff.presenter.UserCouponDtPresenter_Factory;
import com.qualerix.halfoff.presenter.UserCouponDtPresenter_MembersInjector;
import com.qualerix.halfoff.ui.couponpage.UserCouponDtlActivity;
import com.qualerix.halfoff.ui.couponpage.UserCouponDtlActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCouponDetailComponent implements CouponDetailComponent {
  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<UserCouponDtPresenter> userCouponDtPresenterMembersInjector;

  private Provider<UserCouponDtlContract.View> providesViewProvider;

  private Provider<UserCouponDtPresenter> userCouponDtPresenterProvider;

  private MembersInjector<UserCouponDtlActivity> userCouponDtlActivityMembersInjector;

  private DaggerCouponDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set by earlier ones, so the order is required: moving a step
   * above the line that sets its input would hand null to create. The builder is read only here;
   * its two values live on inside the providers and the builder itself is not kept.
   */
  private void initialize(final Builder builder) {
    this.getShopApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(builder.appComponent);
    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);
    this.userCouponDtPresenterMembersInjector =
        UserCouponDtPresenter_MembersInjector.create(
            getShopApiManagerProvider, getUserTtwzApiManagerProvider);
    this.providesViewProvider =
        CouponDetailModule_ProvidesViewFactory.create(builder.couponDetailModule);
    // The presenter provider joins two inputs: the members injector for the manager fields and the
    // view provider built from the module.
    this.userCouponDtPresenterProvider =
        UserCouponDtPresenter_Factory.create(
            userCouponDtPresenterMembersInjector, providesViewProvider);
    this.userCouponDtlActivityMembersInjector =
        UserCouponDtlActivity_MembersInjector.create(userCouponDtPresenterProvider);
  }

  @Override
  public void inject(UserCouponDtlActivity couponDtlActivity) {
    userCouponDtlActivityMembersInjector.injectMembers(couponDtlActivity);
  }

  public static final class Builder {
    private CouponDetailModule couponDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required and checked in field order, e.g. calling build after only
     * appComponent(...) throws IllegalStateException with CouponDetailModule's canonical name
     * followed by " must be set".
     */
    public CouponDetailComponent build() {
      if (couponDetailModule == null) {
        throw new IllegalStateException(
            CouponDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponDetailComponent(this);
    }

    /**
     * Null fails at once in checkNotNull, so build's check only catches a setter that was never
     * called; a second call replaces the first value.
     */
    public Builder couponDetailModule(CouponDetailModule couponDetailModule) {
      this.couponDetailModule = Preconditions.checkNotNull(couponDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getShopApiManager to a Provider; get calls the getter every time instead
   * of storing the result, and a null return throws with the message below.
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

  private static class com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager
      implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
