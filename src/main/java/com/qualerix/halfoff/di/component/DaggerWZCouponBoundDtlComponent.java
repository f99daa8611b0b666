/*
 * Assembles, through Dagger, what WZCouponBoundDtlActivity needs, from a WZCouponBoundDtlModule
 * and an AppComponent collected by the Builder. Two AppComponent-backed providers, one for the
 * shop API manager and one for the user API manager, feed the presenter's members injector. The
 * module's view provider and that injector form the presenter provider, and the activity's
 * injector draws from it when inject runs. build() must succeed first, since it guards both
 * inputs.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.WZCouponBoundDtlContract;
import com.qualerix.halfoff.di.module.WZCouponBoundDtlModule;
import com.qualerix.halfoff.di.module.WZCouponBoundDtlModule_ProvideViewFactory;
import com.qualerix.halfoff.presenter.WZCouponBoundDtlPresenter;
import com.qualerix.halfoff.presenter.WZCouponBoundDtlPresenter_Factory;
import com.qualerix.halfoff.presenter.WZCouponBoundDtlPresenter_MembersInjector;
import com.qualerix.halfoff.ui.couponpage.WZCouponBoundDtlActivity;
import com.qualerix.halfoff.ui.couponpage.WZCouponBoundDtlActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWZCouponBoundDtlComponent implements WZCouponBoundDtlComponent {
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<ShopApiManager> getShopApiManagerProvider;

  private MembersInjector<WZCouponBoundDtlPresenter> wZCouponBoundDtlPresenterMembersInjector;

  private Provider<WZCouponBoundDtlContract.View> provideViewProvider;

  private Provider<WZCouponBoundDtlPresenter> wZCouponBoundDtlPresenterProvider;

  private MembersInjector<WZCouponBoundDtlActivity> wZCouponBoundDtlActivityMembersInjector;

  /**
   * Private, so instances only come out of Builder.build() once both inputs have been checked.
   */
  private DaggerWZCouponBoundDtlComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The two AppComponent providers are assigned before the injector that captures them, and the
   * injector before the factory. Swapping any of these steps would hand a null field forward.
   */
  private void initialize(final Builder builder) {

    this.getShopApiManagerProvider =
        new Provider<ShopApiManager>() {
          // Held from provider creation onward. Every get() re-invokes the accessor, and
          // checkNotNull rejects a null result with the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ShopApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.getShopApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserTtwzApiManagerProvider =
        new Provider<UserTTWZApiManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserTTWZApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.getUserTtwzApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Positional arguments: the shop API manager provider first, then the user API manager
    // provider, matching what the presenter's injector declares.
    this.wZCouponBoundDtlPresenterMembersInjector =
        WZCouponBoundDtlPresenter_MembersInjector.create(
            getShopApiManagerProvider, getUserTtwzApiManagerProvider);

    this.provideViewProvider =
        WZCouponBoundDtlModule_ProvideViewFactory.create(builder.wZCouponBoundDtlModule);

    // Each presenter it yields gets its view from the module's factory and its two API manager
    // fields through the members injector.
    this.wZCouponBoundDtlPresenterProvider =
        WZCouponBoundDtlPresenter_Factory.create(
            wZCouponBoundDtlPresenterMembersInjector, provideViewProvider);

    this.wZCouponBoundDtlActivityMembersInjector =
        WZCouponBoundDtlActivity_MembersInjector.create(wZCouponBoundDtlPresenterProvider);
  }

  /**
   * Fills the activity's injected fields, obtaining the presenter from
   * wZCouponBoundDtlPresenterProvider during the call.
   */
  @Override
  public void inject(WZCouponBoundDtlActivity activity) {
    wZCouponBoundDtlActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WZCouponBoundDtlModule wZCouponBoundDtlModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module, then the AppComponent, and throws IllegalStateException naming whichever
     * is missing first.
     */
    public WZCouponBoundDtlComponent build() {
      if (wZCouponBoundDtlModule == null) {
        throw new IllegalStateException(
            WZCouponBoundDtlModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWZCouponBoundDtlComponent(this);
    }

    /**
     * Refuses null with a NullPointerException and otherwise replaces any module set earlier.
     */
    public Builder wZCouponBoundDtlModule(WZCouponBoundDtlModule wZCouponBoundDtlModule) {
      this.wZCouponBoundDtlModule = Preconditions.checkNotNull(wZCouponBoundDtlModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
