/*
 * Provides an OrderCouponDtlActivity with an OrderCouponDtlPresenter via Dagger. The Builder
 * gathers an OrderCouponDtlModule and an AppComponent, and initialize() builds a one-way chain.
 * ShopApiManager and UserTTWZApiManager adapters over the AppComponent feed the presenter members
 * injector, and the module yields the contract view. The presenter factory unites them, and the
 * activity injector draws from that factory. injet() is the sole entry point afterwards.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.OrderCouponDtlContract;
import com.qualerix.halfoff.di.module.OrderCouponDtlModule;
import com.qualerix.halfoff.di.module.OrderCouponDtlModule_ProvideViewFactory;
import com.qualerix.halfoff.presenter.OrderCouponDtlPresenter;
import com.qualerix.halfoff.presenter.OrderCouponDtlPresenter_Factory;
import com.qualerix.halfoff.presenter.OrderCouponDtlPresenter_MembersInjector;
import com.qualerix.halfoff.ui.orderpage.activity.OrderCouponDtlActivity;
import com.qualerix.halfoff.ui.orderpage.activity.OrderCouponDtlActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderCouponDtlComponent implements OrderCouponDtlComponent {
  private Provider<OrderCouponDtlContract.View> provideViewProvider;

  private Provider<OrderCouponDtlPresenter> orderCouponDtlPresenterProvider;

  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<OrderCouponDtlPresenter> orderCouponDtlPresenterMembersInjector;

  private MembersInjector<OrderCouponDtlActivity> orderCouponDtlActivityMembersInjector;

  private DaggerOrderCouponDtlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows the dependencies, since every create call captures earlier fields;
   * reordering would pass null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getShopApiManagerProvider = new ShopApiManagerProvider(builder.appComponent);
    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);
    this.orderCouponDtlPresenterMembersInjector =
        OrderCouponDtlPresenter_MembersInjector.create(
            getShopApiManagerProvider, getUserTtwzApiManagerProvider);
    this.provideViewProvider =
        OrderCouponDtlModule_ProvideViewFactory.create(builder.orderCouponDtlModule);
    // The module is consulted only through provideViewProvider, while the AppComponent reaches the
    // presenter only through the members injector.
    this.orderCouponDtlPresenterProvider =
        OrderCouponDtlPresenter_Factory.create(
            orderCouponDtlPresenterMembersInjector, provideViewProvider);
    this.orderCouponDtlActivityMembersInjector =
        OrderCouponDtlActivity_MembersInjector.create(orderCouponDtlPresenterProvider);
  }

  /**
   * Implements the interface method named injet, so callers use that name; it fills the activity's
   * injected members from orderCouponDtlPresenterProvider.
   */
  @Override
  public void injet(OrderCouponDtlActivity activity) {
    orderCouponDtlActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderCouponDtlModule orderCouponDtlModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Verifies the module first, then the AppComponent, throwing IllegalStateException with the
     * missing type's canonical name and " must be set". On success, each call yields a new
     * component sharing the Builder's stored values.
     */
    public OrderCouponDtlComponent build() {
      if (orderCouponDtlModule == null) {
        throw new IllegalStateException(
            OrderCouponDtlModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderCouponDtlComponent(this);
    }

    /**
     * Both setters reject null on the spot and return the Builder, allowing chained calls in
     * either order before build().
     */
    public Builder orderCouponDtlModule(OrderCouponDtlModule orderCouponDtlModule) {
      this.orderCouponDtlModule = Preconditions.checkNotNull(orderCouponDtlModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent on every get(), with no caching, and converts a null return into an
   * exception carrying the fixed message; UserTtwzApiManagerProvider below is the same pattern
   * over getUserTtwzApiManager().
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
