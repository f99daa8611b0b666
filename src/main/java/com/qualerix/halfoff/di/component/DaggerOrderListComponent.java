/*
 * Supplies an OrderListFragment with its OrderListPresenter using Dagger. The Builder takes an
 * OrderListModule and an AppComponent. initialize() adapts the AppComponent's UserTTWZApiManager
 * and TtwzAccountPreference getters into providers for the presenter members injector. It then
 * reads the contract view from the module and joins both in the presenter factory that the
 * fragment injector draws from.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.OrderListContract;
import com.qualerix.halfoff.di.module.OrderListModule;
import com.qualerix.halfoff.di.module.OrderListModule_ProvideViewFactory;
import com.qualerix.halfoff.presenter.OrderListPresenter;
import com.qualerix.halfoff.presenter.OrderListPresenter_Factory;
import com.qualerix.halfoff.presenter.OrderListPresenter_MembersInjector;
import com.qualerix.halfoff.ui.orderpage.fragment.OrderListFragment;
import com.qualerix.halfoff.ui.orderpage.fragment.OrderListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderListComponent implements OrderListComponent {
  private Provider<OrderListContract.View> provideViewProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

  private MembersInjector<OrderListFragment> orderListFragmentMembersInjector;

  private DaggerOrderListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order, each capturing fields set above it. The members injector
   * needs both adapters, the factory needs the members injector and view provider, and the
   * fragment injector needs the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);
    this.getTtwzAccountPreferenceProvider =
        new TtwzAccountPreferenceProvider(builder.appComponent);
    this.orderListPresenterMembersInjector =
        OrderListPresenter_MembersInjector.create(
            getUserTtwzApiManagerProvider, getTtwzAccountPreferenceProvider);
    this.provideViewProvider = OrderListModule_ProvideViewFactory.create(builder.orderListModule);
    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(orderListPresenterMembersInjector, provideViewProvider);
    this.orderListFragmentMembersInjector =
        OrderListFragment_MembersInjector.create(orderListPresenterProvider);
  }

  /**
   * Fills the fragment's injected members through the fragment injector; the component holds no
   * per-fragment state, so one component can serve repeated calls.
   */
  @Override
  public void inject(OrderListFragment fragment) {
    orderListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing piece, module before AppComponent. For
     * instance, a Builder with only orderListModule(...) set fails with AppComponent's canonical
     * name followed by " must be set".
     */
    public OrderListComponent build() {
      if (orderListModule == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderListComponent(this);
    }

    /**
     * Setters reject null immediately, so a null module or AppComponent fails at the call site
     * rather than in build().
     */
    public Builder orderListModule(OrderListModule orderListModule) {
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads getTtwzAccountPreference() afresh on each get() without caching and throws with the
   * fixed message on null; the UserTTWZApiManager adapter below follows the same rule.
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
