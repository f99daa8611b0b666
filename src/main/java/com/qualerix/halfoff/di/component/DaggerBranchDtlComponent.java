/*
 * Builds the dependencies for ShopDtlActivity from a BranchDtlModule and an AppComponent, both
 * required by the Builder. initialize() wraps eight AppComponent getters as providers and feeds
 * all eight to the BranchDtlPresenter members injector. It takes the presenter's view from the
 * module and combines it with that injector into a presenter provider. The activity's members
 * injector receives that presenter provider plus the TtwzAccountPreference provider, so one
 * adapter instance serves both the presenter and the activity. inject() only delegates to that
 * final injector, so the wiring is done once per built component.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.TmplApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.BranchDtlContract;
import com.qualerix.halfoff.di.module.BranchDtlModule;
import com.qualerix.halfoff.di.module.BranchDtlModule_ProvideViewFactory;
import com.qualerix.halfoff.presenter.BranchDtlPresenter;
import com.qualerix.halfoff.presenter.BranchDtlPresenter_Factory;
import com.qualerix.halfoff.presenter.BranchDtlPresenter_MembersInjector;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBranchDtlComponent implements BranchDtlComponent {
  /**
   * First of eight adapter providers over the AppComponent. None of them keeps the value it
   * returns, so each get() reaches back to the AppComponent.
   */
  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<TmplApiManager> getTmplApiManagerProvider;

  private Provider<DrawCouponApiManager> getDrawCouponApiManagerProvider;

  /**
   * This one provider object is shared by the presenter members injector and the activity members
   * injector below.
   */
  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<TtwzLocationPreference> getTTwzLocationPreferenceProvider;

  private MembersInjector<BranchDtlPresenter> branchDtlPresenterMembersInjector;

  private Provider<BranchDtlContract.View> provideViewProvider;

  private Provider<BranchDtlPresenter> branchDtlPresenterProvider;

  private MembersInjector<ShopDtlActivity> shopDtlActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), after both required inputs are known to
   * be non-null.
   */
  private DaggerBranchDtlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters must be created first. The presenter injector and the activity injector below
    // read these fields, and an adapter assigned after them would leave those create() calls
    // holding null.
    this.getShopApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(builder.appComponent);
    this.getTmplApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTmplApiManager(builder.appComponent);
    this.getDrawCouponApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getDrawCouponApiManager(
            builder.appComponent);
    this.getTtwzAccountPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTtwzAccountPreference(
            builder.appComponent);
    this.getTtwzUserPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTtwzUserPreference(
            builder.appComponent);
    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);
    this.getCommonTTWZApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager(
            builder.appComponent);
    this.getTTwzLocationPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference(
            builder.appComponent);
    // The eight providers are passed in the positional order that create() declares. Reordering
    // the arguments changes which provider feeds which presenter dependency.
    this.branchDtlPresenterMembersInjector =
        BranchDtlPresenter_MembersInjector.create(
            getShopApiManagerProvider,
            getTmplApiManagerProvider,
            getDrawCouponApiManagerProvider,
            getTtwzAccountPreferenceProvider,
            getTtwzUserPreferenceProvider,
            getUserTtwzApiManagerProvider,
            getCommonTTWZApiManagerProvider,
            getTTwzLocationPreferenceProvider);
    // The view comes only from the module, which build() has already required to be set.
    this.provideViewProvider = BranchDtlModule_ProvideViewFactory.create(builder.module);
    this.branchDtlPresenterProvider =
        BranchDtlPresenter_Factory.create(branchDtlPresenterMembersInjector, provideViewProvider);
    // The activity gets the presenter provider and, separately, the same account preference
    // provider the presenter uses, not a second adapter.
    this.shopDtlActivityMembersInjector =
        ShopDtlActivity_MembersInjector.create(
            branchDtlPresenterProvider, getTtwzAccountPreferenceProvider);
  }

  @Override
  public void inject(ShopDtlActivity shopDtlActivity) {
    shopDtlActivityMembersInjector.injectMembers(shopDtlActivity);
  }

  public static final class Builder {
    private BranchDtlModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, then the AppComponent. With neither set, the exception message
     * names BranchDtlModule, and fixing that alone still fails on the AppComponent at the next
     * build().
     */
    public BranchDtlComponent build() {
      if (module == null) {
        throw new IllegalStateException(BranchDtlModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBranchDtlComponent(this);
    }

    public Builder branchDtlModule(BranchDtlModule module) {
      // A null argument fails here with NullPointerException rather than later at build(). A
      // second call overwrites the first module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Stores the AppComponent and, on each get(), calls one getter and rejects a null result with
   * NullPointerException. The seven classes below follow the same pattern.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getShopApiManager implements Provider<ShopApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShopApiManager get() {
      return Preconditions.checkNotNull(appComponent.getShopApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getTmplApiManager implements Provider<TmplApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getTmplApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TmplApiManager get() {
      return Preconditions.checkNotNull(appComponent.getTmplApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getDrawCouponApiManager implements Provider<DrawCouponApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getDrawCouponApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DrawCouponApiManager get() {
      return Preconditions.checkNotNull(appComponent.getDrawCouponApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getTtwzAccountPreference implements Provider<TtwzAccountPreference> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getTtwzAccountPreference(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzAccountPreference get() {
      return Preconditions.checkNotNull(appComponent.getTtwzAccountPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each component file in this package declares its own private copy of this adapter, so the same
   * class name in another component is a separate class.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getTtwzUserPreference implements Provider<TtwzUserPreference> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getTtwzUserPreference(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzUserPreference get() {
      return Preconditions.checkNotNull(appComponent.getTtwzUserPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      return Preconditions.checkNotNull(appComponent.getUserTtwzApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager implements Provider<CommonTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonTTWZApiManager get() {
      return Preconditions.checkNotNull(appComponent.getCommonTTWZApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The getter is called on every get(), so an AppComponent that starts returning null fails at
   * that later call, not at build().
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference implements Provider<TtwzLocationPreference> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzLocationPreference get() {
      return Preconditions.checkNotNull(appComponent.getTTwzLocationPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
