/*
 * Builds the object graph for the unbound coupon detail screen. A Builder gathers a
 * HalfCouponDetailModule and an AppComponent, the private constructor wires them into providers,
 * and inject fills a WZCouponNotBoundDtlActivity. The activity's presenter gets its view from the
 * module. It gets four dependencies from the AppComponent through four nested adapter classes:
 * CommonTTWZApiManager, TtwzAccountPreference, UserTTWZApiManager and ShopApiManager. All wiring
 * happens once in the constructor, later inject calls reuse it, and none of it exists until build
 * accepts both inputs.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.WZCouponNotBoundDtlContract;
import com.qualerix.halfoff.di.module.HalfCouponDetailModule;
import com.qualerix.halfoff.di.module.HalfCouponDetailModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.WZCouponNotBoundDtlPresenter;
import com.qualerix.halfoff.presenter.WZCouponNotBoundDtlPresenter_Factory;
import com.qualerix.halfoff.presenter.WZCouponNotBoundDtlPresenter_MembersInjector;
import com.qualerix.halfoff.ui.couponpage.WZCouponNotBoundDtlActivity;
import com.qualerix.halfoff.ui.couponpage.WZCouponNotBoundDtlActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHalfCouponDetailComponent implements HalfCouponDetailComponent {
  /**
   * The four AppComponent-backed providers below are created in initialize and used only as
   * arguments to the presenter's members injector.
   */
  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<ShopApiManager> getShopApiManagerProvider;

  /**
   * Fills the presenter's four manager and preference members; it is passed to the presenter
   * factory rather than used directly by inject.
   */
  private MembersInjector<WZCouponNotBoundDtlPresenter> wZCouponNotBoundDtlPresenterMembersInjector;

  private Provider<WZCouponNotBoundDtlContract.View> providesViewProvider;

  private Provider<WZCouponNotBoundDtlPresenter> wZCouponNotBoundDtlPresenterProvider;

  private MembersInjector<WZCouponNotBoundDtlActivity> wZCouponNotBoundDtlActivityMembersInjector;

  private DaggerHalfCouponDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: the four AppComponent providers, then the presenter members
   * injector that takes them, then the view provider, the presenter provider and finally the
   * activity injector. Moving a create above the line that assigns its input would pass null into
   * it. The builder is not stored; only its appComponent and halfCouponDetailModule are captured.
   */
  private void initialize(final Builder builder) {
    this.getCommonTTWZApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager(
            builder.appComponent);
    this.getTtwzAccountPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTtwzAccountPreference(
            builder.appComponent);
    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);
    this.getShopApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(builder.appComponent);
    this.wZCouponNotBoundDtlPresenterMembersInjector =
        WZCouponNotBoundDtlPresenter_MembersInjector.create(
            getCommonTTWZApiManagerProvider,
            getTtwzAccountPreferenceProvider,
            getUserTtwzApiManagerProvider,
            getShopApiManagerProvider);
    // The view is the one source not taken from the AppComponent; it comes from the module given
    // to the builder.
    this.providesViewProvider =
        HalfCouponDetailModule_ProvidesViewFactory.create(builder.halfCouponDetailModule);
    this.wZCouponNotBoundDtlPresenterProvider =
        WZCouponNotBoundDtlPresenter_Factory.create(
            wZCouponNotBoundDtlPresenterMembersInjector, providesViewProvider);
    this.wZCouponNotBoundDtlActivityMembersInjector =
        WZCouponNotBoundDtlActivity_MembersInjector.create(wZCouponNotBoundDtlPresenterProvider);
  }

  @Override
  public void inject(WZCouponNotBoundDtlActivity wZCouponNotBoundDtlActivity) {
    wZCouponNotBoundDtlActivityMembersInjector.injectMembers(wZCouponNotBoundDtlActivity);
  }

  public static final class Builder {
    private HalfCouponDetailModule halfCouponDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with neither set the exception names
     * HalfCouponDetailModule; setting only the module yields AppComponent's canonical name plus "
     * must be set".
     */
    public HalfCouponDetailComponent build() {
      if (halfCouponDetailModule == null) {
        throw new IllegalStateException(
            HalfCouponDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHalfCouponDetailComponent(this);
    }

    /**
     * checkNotNull rejects null immediately, so build's null checks catch only a setter that was
     * never called; a later call overwrites an earlier one.
     */
    public Builder halfCouponDetailModule(HalfCouponDetailModule halfCouponDetailModule) {
      this.halfCouponDetailModule = Preconditions.checkNotNull(halfCouponDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getCommonTTWZApiManager to a Provider; each get calls the getter again
   * with no caching, and a null return throws with the message below instead of reaching the
   * presenter.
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
   * Same adapter pattern, calling getTtwzAccountPreference.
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

  /**
   * Same adapter pattern, calling getUserTtwzApiManager.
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
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, calling getShopApiManager; this class and the three above differ only in
   * the getter and type they use.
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
