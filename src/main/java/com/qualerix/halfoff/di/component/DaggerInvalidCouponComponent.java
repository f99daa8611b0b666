/*
 * Wires an InvalidCouponFragment through a short chain of providers. A single AppComponent-backed
 * provider supplies the user API manager to the presenter's members injector, and
 * InvalidCouponModule supplies the view. Those two form the presenter provider that the fragment
 * injector uses. Construction goes only through Builder, which requires both the module and the
 * AppComponent, and inject applies the chain to one fragment.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.InvalidCouponContract;
import com.qualerix.halfoff.di.module.InvalidCouponModule;
import com.qualerix.halfoff.di.module.InvalidCouponModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.InvalidCouponPresenter;
import com.qualerix.halfoff.presenter.InvalidCouponPresenter_Factory;
import com.qualerix.halfoff.presenter.InvalidCouponPresenter_MembersInjector;
import com.qualerix.halfoff.ui.couponloseefficacy.fragment.InvalidCouponFragment;
import com.qualerix.halfoff.ui.couponloseefficacy.fragment.InvalidCouponFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvalidCouponComponent implements InvalidCouponComponent {
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<InvalidCouponPresenter> invalidCouponPresenterMembersInjector;

  private Provider<InvalidCouponContract.View> providesViewProvider;

  private Provider<InvalidCouponPresenter> invalidCouponPresenterProvider;

  private MembersInjector<InvalidCouponFragment> invalidCouponFragmentMembersInjector;

  private DaggerInvalidCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: each create reads a field set by an earlier line, so reordering
   * would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {
    this.getUserTtwzApiManagerProvider =
        new UserTtwzApiManagerProvider(builder.appComponent);
    this.invalidCouponPresenterMembersInjector =
        InvalidCouponPresenter_MembersInjector.create(getUserTtwzApiManagerProvider);
    this.providesViewProvider =
        InvalidCouponModule_ProvidesViewFactory.create(builder.invalidCouponModule);
    this.invalidCouponPresenterProvider =
        InvalidCouponPresenter_Factory.create(
            invalidCouponPresenterMembersInjector, providesViewProvider);
    this.invalidCouponFragmentMembersInjector =
        InvalidCouponFragment_MembersInjector.create(invalidCouponPresenterProvider);
  }

  /**
   * Every call re-runs the fragment injector, so each injected fragment goes back through the
   * providers; the provider class below keeps no cached manager.
   */
  @Override
  public void inject(InvalidCouponFragment fragment) {
    invalidCouponFragmentMembersInjector.injectMembers(fragment);
  }

  private static class UserTtwzApiManagerProvider implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    UserTtwzApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      // If AppComponent returns null, checkNotNull throws with this message instead of letting a
      // null manager be injected.
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private InvalidCouponModule invalidCouponModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public InvalidCouponComponent build() {
      // The module is checked before the AppComponent, so when both are unset the exception names
      // InvalidCouponModule. The component is constructed only when both are present.
      if (invalidCouponModule == null) {
        throw new IllegalStateException(InvalidCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvalidCouponComponent(this);
    }

    public Builder invalidCouponModule(InvalidCouponModule invalidCouponModule) {
      // Null is rejected here at once, so build's null check catches only a setter that was never
      // called.
      this.invalidCouponModule = Preconditions.checkNotNull(invalidCouponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
