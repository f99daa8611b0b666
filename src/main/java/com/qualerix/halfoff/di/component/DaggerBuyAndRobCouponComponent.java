/*
 * Assembles what a BuyAndRobCouponActivity needs: four API managers and the account preference
 * come from an AppComponent, and the view comes from a BuyAndRobCouponModule. The Builder must
 * receive both sources before build succeeds. The constructor then wires a chain once in
 * initialize. AppComponent-backed providers feed the presenter's member injector, and that
 * injector plus the module's view feed the presenter factory. The resulting presenter provider
 * feeds the activity's member injector, which inject runs on a given activity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.BuyAndRobCouponContract;
import com.qualerix.halfoff.di.module.BuyAndRobCouponModule;
import com.qualerix.halfoff.di.module.BuyAndRobCouponModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.BuyAndRobCouponPresenter;
import com.qualerix.halfoff.presenter.BuyAndRobCouponPresenter_Factory;
import com.qualerix.halfoff.presenter.BuyAndRobCouponPresenter_MembersInjector;
import com.qualerix.halfoff.ui.couponpage.BuyAndRobCouponActivity;
import com.qualerix.halfoff.ui.couponpage.BuyAndRobCouponActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerBuyAndRobCouponComponent implements BuyAndRobCouponComponent {
  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<DrawCouponApiManager> getDrawCouponApiManagerProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  /**
   * Fills the presenter's fields from the five providers above; this class never calls it itself
   * but hands it to the presenter factory.
   */
  private MembersInjector<BuyAndRobCouponPresenter> buyAndRobCouponPresenterMembersInjector;

  private Provider<BuyAndRobCouponContract.View> providesViewProvider;

  /**
   * No caching wrapper is applied here, so whether repeated requests share a presenter is left to
   * the factory.
   */
  private Provider<BuyAndRobCouponPresenter> buyAndRobCouponPresenterProvider;

  private MembersInjector<BuyAndRobCouponActivity> buyAndRobCouponActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already ensured both the module
   * and the AppComponent are non-null, as initialize requires.
   */
  private DaggerBuyAndRobCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: each create call captures the current field values,
   * so moving a line above the provider it uses would pass null into that injector or factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These wrapper providers keep the AppComponent and query it on every get call rather than
    // storing a fetched object.
    this.getShopApiManagerProvider = new ShopApiManagerProvider(builder.appComponent);

    this.getDrawCouponApiManagerProvider = new DrawCouponApiManagerProvider(builder.appComponent);

    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);

    this.getCommonTTWZApiManagerProvider = new CommonTTWZApiManagerProvider(builder.appComponent);

    this.getTtwzAccountPreferenceProvider =
        new TtwzAccountPreferenceProvider(builder.appComponent);

    this.buyAndRobCouponPresenterMembersInjector =
        BuyAndRobCouponPresenter_MembersInjector.create(
            getShopApiManagerProvider,
            getDrawCouponApiManagerProvider,
            getUserTtwzApiManagerProvider,
            getCommonTTWZApiManagerProvider,
            getTtwzAccountPreferenceProvider);

    // The view is obtained through the module instance given to the builder, not from
    // AppComponent.
    this.providesViewProvider =
        BuyAndRobCouponModule_ProvidesViewFactory.create(builder.buyAndRobCouponModule);

    this.buyAndRobCouponPresenterProvider =
        BuyAndRobCouponPresenter_Factory.create(
            buyAndRobCouponPresenterMembersInjector, providesViewProvider);

    // Only the presenter provider reaches the activity injector, so the activity gets no
    // AppComponent object directly.
    this.buyAndRobCouponActivityMembersInjector =
        BuyAndRobCouponActivity_MembersInjector.create(buyAndRobCouponPresenterProvider);
  }

  /**
   * Fills the injected fields of an activity created elsewhere; this class never constructs the
   * activity.
   */
  @Override
  public void inject(BuyAndRobCouponActivity activity) {
    buyAndRobCouponActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null at once through Preconditions.checkNotNull. The build method rejects
   * an unset value with IllegalStateException, so a partly filled builder never yields a
   * component.
   */
  public static final class Builder {
    private BuyAndRobCouponModule buyAndRobCouponModule;

    private AppComponent appComponent;

    private Builder() {}

    public BuyAndRobCouponComponent build() {
      if (buyAndRobCouponModule == null) {
        throw new IllegalStateException(
            BuyAndRobCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder's fields are read once during construction, so calling a setter again
      // afterwards does not change this component.
      return new DaggerBuyAndRobCouponComponent(this);
    }

    public Builder buyAndRobCouponModule(BuyAndRobCouponModule buyAndRobCouponModule) {
      this.buyAndRobCouponModule = Preconditions.checkNotNull(buyAndRobCouponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent getter to the Provider interface. A null result becomes a
   * NullPointerException with the message below instead of being injected.
   */
  private static class CommonTTWZApiManagerProvider implements Provider<CommonTTWZApiManager> {
    private final AppComponent appComponent;

    CommonTTWZApiManagerProvider(AppComponent appComponent) {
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
   * Same adapter for the draw-coupon API manager, with the same null rejection.
   */
  private static class DrawCouponApiManagerProvider implements Provider<DrawCouponApiManager> {
    private final AppComponent appComponent;

    DrawCouponApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DrawCouponApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getDrawCouponApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the shop API manager.
   */
  private static class ShopApiManagerProvider implements Provider<ShopApiManager> {
    private final AppComponent appComponent;

    ShopApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShopApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getShopApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the account preference.
   */
  private static class TtwzAccountPreferenceProvider implements Provider<TtwzAccountPreference> {
    private final AppComponent appComponent;

    TtwzAccountPreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzAccountPreference get() {
      return Preconditions.checkNotNull(
          appComponent.getTtwzAccountPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the user API manager.
   */
  private static class UserTtwzApiManagerProvider implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    UserTtwzApiManagerProvider(AppComponent appComponent) {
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
