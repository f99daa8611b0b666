/*
 * Assembles what a GetHalfCouponActivity needs: the account preference and two API managers come
 * from an AppComponent, and the view comes from a BuyHalfCouponModule. Once the Builder holds
 * both, initialize wires the AppComponent-backed providers into the presenter's member injector.
 * It then combines that injector with the module's view in the presenter factory and gives the
 * presenter provider to the activity's injector. The activity injector also receives the account
 * preference provider directly, so one provider serves both the presenter and the activity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.GetHalfCouponContract;
import com.qualerix.halfoff.di.module.BuyHalfCouponModule;
import com.qualerix.halfoff.di.module.BuyHalfCouponModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.GetHalfCouponPresenter;
import com.qualerix.halfoff.presenter.GetHalfCouponPresenter_Factory;
import com.qualerix.halfoff.presenter.GetHalfCouponPresenter_MembersInjector;
import com.qualerix.halfoff.ui.couponpage.GetHalfCouponActivity;
import com.qualerix.halfoff.ui.couponpage.GetHalfCouponActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerBuyHalfCouponComponent implements BuyHalfCouponComponent {
  /**
   * Shared by the presenter injector and the activity injector; each get call asks AppComponent
   * again.
   */
  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  /**
   * Passed to the presenter factory so presenters produced there get these three dependencies.
   */
  private MembersInjector<GetHalfCouponPresenter> getHalfCouponPresenterMembersInjector;

  private Provider<GetHalfCouponContract.View> providesViewProvider;

  private Provider<GetHalfCouponPresenter> getHalfCouponPresenterProvider;

  private MembersInjector<GetHalfCouponActivity> getHalfCouponActivityMembersInjector;

  /**
   * Reached only through Builder.build, which guarantees initialize sees a non-null module and
   * AppComponent.
   */
  private DaggerBuyHalfCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call reads the fields assigned above it, so a provider used before
   * its assignment would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getTtwzAccountPreferenceProvider =
        new TtwzAccountPreferenceProvider(builder.appComponent);

    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);

    this.getCommonTTWZApiManagerProvider = new CommonTTWZApiManagerProvider(builder.appComponent);

    this.getHalfCouponPresenterMembersInjector =
        GetHalfCouponPresenter_MembersInjector.create(
            getUserTtwzApiManagerProvider,
            getCommonTTWZApiManagerProvider,
            getTtwzAccountPreferenceProvider);

    // The view provider depends on the module instance supplied to the builder.
    this.providesViewProvider =
        BuyHalfCouponModule_ProvidesViewFactory.create(builder.buyHalfCouponModule);

    this.getHalfCouponPresenterProvider =
        GetHalfCouponPresenter_Factory.create(
            getHalfCouponPresenterMembersInjector, providesViewProvider);

    // Two providers go in here: the account preference and the presenter, matching the two kinds
    // of field the activity receives.
    this.getHalfCouponActivityMembersInjector =
        GetHalfCouponActivity_MembersInjector.create(
            getTtwzAccountPreferenceProvider, getHalfCouponPresenterProvider);
  }

  /**
   * Delegates to the activity injector, which fills the fields of the activity passed in.
   */
  @Override
  public void inject(GetHalfCouponActivity activity) {
    getHalfCouponActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters fail fast on null via Preconditions.checkNotNull, and build throws
   * IllegalStateException for any value never set.
   */
  public static final class Builder {
    private BuyHalfCouponModule buyHalfCouponModule;

    private AppComponent appComponent;

    private Builder() {}

    public BuyHalfCouponComponent build() {
      if (buyHalfCouponModule == null) {
        throw new IllegalStateException(
            BuyHalfCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Builder fields are copied into providers during this call, so later setter calls on the
      // same builder have no effect on the returned component.
      return new DaggerBuyHalfCouponComponent(this);
    }

    public Builder buyHalfCouponModule(BuyHalfCouponModule buyHalfCouponModule) {
      this.buyHalfCouponModule = Preconditions.checkNotNull(buyHalfCouponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps an AppComponent getter as a Provider, querying it on each get and turning a null result
   * into a NullPointerException with the message shown.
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
   * Same wrapper for the account preference, which the presenter and the activity both use.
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
   * Same wrapper for the user API manager.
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
