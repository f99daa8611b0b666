/*
 * Wires ShopSubscribeNotifyActivity to its presenter with Dagger. The Builder needs a
 * ShopSubscribeNotifyModule and an AppComponent. initialize wraps AppComponent's shop API manager
 * and user API manager as providers and feeds them to the presenter's members injector. It
 * combines that with the module's view in the presenter factory and passes the presenter provider
 * to the activity's members injector. Set both inputs, call build, then inject.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.ShopSubscribeContract;
import com.qualerix.halfoff.di.module.ShopSubscribeNotifyModule;
import com.qualerix.halfoff.di.module.ShopSubscribeNotifyModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.ShopSubscribeNotifyPresenter;
import com.qualerix.halfoff.presenter.ShopSubscribeNotifyPresenter_Factory;
import com.qualerix.halfoff.presenter.ShopSubscribeNotifyPresenter_MembersInjector;
import com.qualerix.halfoff.ui.mepage.activity.ShopSubscribeNotifyActivity;
import com.qualerix.halfoff.ui.mepage.activity.ShopSubscribeNotifyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is assigned once in initialize and only read afterwards.
 */
public final class DaggerShopSubscribeNotifyComponent implements ShopSubscribeNotifyComponent {
  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<ShopSubscribeNotifyPresenter> shopSubscribeNotifyPresenterMembersInjector;

  private Provider<ShopSubscribeContract.View> providesViewProvider;

  private Provider<ShopSubscribeNotifyPresenter> shopSubscribeNotifyPresenterProvider;

  private MembersInjector<ShopSubscribeNotifyActivity> shopSubscribeNotifyActivityMembersInjector;

  private DaggerShopSubscribeNotifyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The adapters only store AppComponent here; they fetch from it when get is called.
    this.getShopApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(builder.appComponent);

    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);

    // Both providers must already be assigned because create captures their current values. The
    // shop API manager goes first, as the create method declares.
    this.shopSubscribeNotifyPresenterMembersInjector =
        ShopSubscribeNotifyPresenter_MembersInjector.create(
            getShopApiManagerProvider, getUserTtwzApiManagerProvider);
    // The view type is ShopSubscribeContract.View, supplied by the caller's module rather than
    // AppComponent.
    this.providesViewProvider =
        ShopSubscribeNotifyModule_ProvidesViewFactory.create(builder.shopSubscribeNotifyModule);
    // Placed after the injector and view provider, which it takes as inputs.
    this.shopSubscribeNotifyPresenterProvider =
        ShopSubscribeNotifyPresenter_Factory.create(
            shopSubscribeNotifyPresenterMembersInjector, providesViewProvider);
    this.shopSubscribeNotifyActivityMembersInjector =
        ShopSubscribeNotifyActivity_MembersInjector.create(shopSubscribeNotifyPresenterProvider);
  }

  @Override
  public void inject(ShopSubscribeNotifyActivity shopSubscribeNotifyActivity) {
    // Valid only on an instance from build, where initialize has prepared the injector.
    shopSubscribeNotifyActivityMembersInjector.injectMembers(shopSubscribeNotifyActivity);
  }

  public static final class Builder {
    private ShopSubscribeNotifyModule shopSubscribeNotifyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the unset type if either input is missing, so inject
     * never meets a half-wired graph.
     */
    public ShopSubscribeNotifyComponent build() {
      if (shopSubscribeNotifyModule == null) {
        throw new IllegalStateException(
            ShopSubscribeNotifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopSubscribeNotifyComponent(this);
    }

    public Builder shopSubscribeNotifyModule(ShopSubscribeNotifyModule shopSubscribeNotifyModule) {
      // Null is rejected here; build's check handles only a setter that was never called.
      this.shopSubscribeNotifyModule = Preconditions.checkNotNull(shopSubscribeNotifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent's user API manager method to a Provider and calls it again on each get.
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
      // Throws NullPointerException with this message if AppComponent returns null.
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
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
