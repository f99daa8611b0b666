/*
 * Wires an OwnedCouponPageFragment to an OwnedCouponPresenter through a chain of providers. Two
 * services fetched from an AppComponent feed a members injector for the presenter, and the module
 * supplies the view. Both combine into the presenter provider, which the fragment's members
 * injector draws on. The Builder must receive both the OwnedCouponModule and the AppComponent
 * before build() runs initialize once to assemble the chain. After that, each inject call fills
 * the given fragment from that chain.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.OwnedCouponContract;
import com.qualerix.halfoff.di.module.OwnedCouponModule;
import com.qualerix.halfoff.di.module.OwnedCouponModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.OwnedCouponPresenter;
import com.qualerix.halfoff.presenter.OwnedCouponPresenter_Factory;
import com.qualerix.halfoff.presenter.OwnedCouponPresenter_MembersInjector;
import com.qualerix.halfoff.ui.couponpage.fragment.OwnedCouponPageFragment;
import com.qualerix.halfoff.ui.couponpage.fragment.OwnedCouponPageFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOwnedCouponComponent implements OwnedCouponComponent {
  /**
   * Adapter over builder.appComponent; it asks the AppComponent for the manager on each get(), not
   * when the component is built.
   */
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  /**
   * Fills the presenter's injected members from the two service providers above, so it can only be
   * created after both are assigned.
   */
  private MembersInjector<OwnedCouponPresenter> ownedCouponPresenterMembersInjector;

  private Provider<OwnedCouponContract.View> providesViewProvider;

  /**
   * Built from the presenter members injector and the view provider; no caching wrapper is applied
   * around it here.
   */
  private Provider<OwnedCouponPresenter> ownedCouponPresenterProvider;

  private MembersInjector<OwnedCouponPageFragment> ownedCouponPageFragmentMembersInjector;

  private DaggerOwnedCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each create call receives the field's current value, so a provider
   * not yet assigned would be passed in as null. The two AppComponent adapters come first, then
   * the presenter injector, the view provider, the presenter provider and lastly the fragment
   * injector.
   */
  private void initialize(final Builder builder) {
    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);
    this.getTtwzAccountPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTtwzAccountPreference(
            builder.appComponent);
    this.ownedCouponPresenterMembersInjector =
        OwnedCouponPresenter_MembersInjector.create(
            getUserTtwzApiManagerProvider, getTtwzAccountPreferenceProvider);
    this.providesViewProvider =
        OwnedCouponModule_ProvidesViewFactory.create(builder.ownedCouponModule);
    this.ownedCouponPresenterProvider =
        OwnedCouponPresenter_Factory.create(
            ownedCouponPresenterMembersInjector, providesViewProvider);
    this.ownedCouponPageFragmentMembersInjector =
        OwnedCouponPageFragment_MembersInjector.create(ownedCouponPresenterProvider);
  }

  @Override
  public void inject(OwnedCouponPageFragment fragment) {
    // The fragment's members come from ownedCouponPresenterProvider, which pulls the view from the
    // module and the two services from the AppComponent.
    ownedCouponPageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OwnedCouponModule ownedCouponModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and the module is checked first. For example, calling build()
     * after only appComponent(...) throws IllegalStateException naming OwnedCouponModule.
     */
    public OwnedCouponComponent build() {
      if (ownedCouponModule == null) {
        throw new IllegalStateException(OwnedCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOwnedCouponComponent(this);
    }

    public Builder ownedCouponModule(OwnedCouponModule ownedCouponModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
      // this call rather than later in build().
      this.ownedCouponModule = Preconditions.checkNotNull(ownedCouponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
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
      // Checks the AppComponent's result on every call, so a null manager throws
      // NullPointerException with the message below instead of reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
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
      return Preconditions.checkNotNull(
          appComponent.getTtwzAccountPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
