/*
 * Wires an InvalidCouponDtlActivity through a chain of providers. The shop API manager comes from
 * the AppComponent through a provider that asks again on each get, and the view comes from
 * InvalidCouponDtlModule's provideView factory. Both meet in the presenter provider that the
 * activity's members injector uses. Builder is the only entry point and refuses to build unless
 * both the module and the AppComponent are set; inject then applies the chain to one activity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.halfoff.contract.InvalidCouponDtlContract;
import com.qualerix.halfoff.di.module.InvalidCouponDtlModule;
import com.qualerix.halfoff.di.module.InvalidCouponDtlModule_ProvideViewFactory;
import com.qualerix.halfoff.presenter.InvalidCouponDtlPresenter;
import com.qualerix.halfoff.presenter.InvalidCouponDtlPresenter_Factory;
import com.qualerix.halfoff.presenter.InvalidCouponDtlPresenter_MembersInjector;
import com.qualerix.halfoff.ui.couponloseefficacy.activity.InvalidCouponDtlActivity;
import com.qualerix.halfoff.ui.couponloseefficacy.activity.InvalidCouponDtlActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvalidCouponDtlComponent implements InvalidCouponDtlComponent {
  private Provider<ShopApiManager> getShopApiManagerProvider;

  private MembersInjector<InvalidCouponDtlPresenter> invalidCouponDtlPresenterMembersInjector;

  private Provider<InvalidCouponDtlContract.View> provideViewProvider;

  private Provider<InvalidCouponDtlPresenter> invalidCouponDtlPresenterProvider;

  private MembersInjector<InvalidCouponDtlActivity> invalidCouponDtlActivityMembersInjector;

  private DaggerInvalidCouponDtlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: first the shop manager provider, then the presenter injector that
   * uses it, then the view provider, then the presenter provider that uses both, and last the
   * activity injector. Each create reads fields already assigned above it.
   */
  private void initialize(final Builder builder) {
    this.getShopApiManagerProvider =
        new ShopApiManagerProvider(builder.appComponent);
    this.invalidCouponDtlPresenterMembersInjector =
        InvalidCouponDtlPresenter_MembersInjector.create(getShopApiManagerProvider);
    this.provideViewProvider =
        InvalidCouponDtlModule_ProvideViewFactory.create(builder.invalidCouponDtlModule);
    this.invalidCouponDtlPresenterProvider =
        InvalidCouponDtlPresenter_Factory.create(
            invalidCouponDtlPresenterMembersInjector, provideViewProvider);
    this.invalidCouponDtlActivityMembersInjector =
        InvalidCouponDtlActivity_MembersInjector.create(invalidCouponDtlPresenterProvider);
  }

  @Override
  public void inject(InvalidCouponDtlActivity activity) {
    // Runs on each call with the given activity; values come from the providers at that moment,
    // and none of the providers in this class caches.
    invalidCouponDtlActivityMembersInjector.injectMembers(activity);
  }

  private static class ShopApiManagerProvider implements Provider<ShopApiManager> {
    private final AppComponent appComponent;

    ShopApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShopApiManager get() {
      // Turns a null answer from AppComponent into an exception carrying this message.
      return Preconditions.checkNotNull(
          appComponent.getShopApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private InvalidCouponDtlModule invalidCouponDtlModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public InvalidCouponDtlComponent build() {
      // The module is checked before the AppComponent, so the module is the one named when neither
      // was supplied.
      if (invalidCouponDtlModule == null) {
        throw new IllegalStateException(InvalidCouponDtlModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvalidCouponDtlComponent(this);
    }

    public Builder invalidCouponDtlModule(InvalidCouponDtlModule invalidCouponDtlModule) {
      // Rejects null at once; the setter can be called again, and the last non-null value wins.
      this.invalidCouponDtlModule = Preconditions.checkNotNull(invalidCouponDtlModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
