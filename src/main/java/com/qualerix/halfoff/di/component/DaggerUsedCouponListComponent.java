/*
 * Assembles, through Dagger, what UsedCouponListActivity needs, from a UsedCouponListModule and an
 * AppComponent held by the Builder. The user API manager comes from the AppComponent through a
 * provider that feeds the presenter's members injector. The module's view provider joins that
 * injector in the presenter provider, which the activity's injector reads when inject is called.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.UsedCouponListContract;
import com.qualerix.halfoff.di.module.UsedCouponListModule;
import com.qualerix.halfoff.di.module.UsedCouponListModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.UsedCouponListPresenter;
import com.qualerix.halfoff.presenter.UsedCouponListPresenter_Factory;
import com.qualerix.halfoff.presenter.UsedCouponListPresenter_MembersInjector;
import com.qualerix.halfoff.ui.coupon.activity.UsedCouponListActivity;
import com.qualerix.halfoff.ui.coupon.activity.UsedCouponListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUsedCouponListComponent implements UsedCouponListComponent {
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<UsedCouponListPresenter> usedCouponListPresenterMembersInjector;

  private Provider<UsedCouponListContract.View> providesViewProvider;

  private Provider<UsedCouponListPresenter> usedCouponListPresenterProvider;

  private MembersInjector<UsedCouponListActivity> usedCouponListActivityMembersInjector;

  /**
   * Private, so only Builder.build() creates instances, after confirming that both inputs are set.
   */
  private DaggerUsedCouponListComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each create call stores the provider it is given.
   * Building the injector before its provider is assigned would store null.
   */
  private void initialize(final Builder builder) {

    this.getUserTtwzApiManagerProvider =
        new Provider<UserTTWZApiManager>() {
          // Captured at provider creation. get() calls the accessor on every request and turns a
          // null result into a NullPointerException.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserTTWZApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.getUserTtwzApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.usedCouponListPresenterMembersInjector =
        UsedCouponListPresenter_MembersInjector.create(getUserTtwzApiManagerProvider);

    this.providesViewProvider =
        UsedCouponListModule_ProvidesViewFactory.create(builder.usedCouponListModule);

    // Produces presenters that combine the module's view with the field injected through
    // usedCouponListPresenterMembersInjector.
    this.usedCouponListPresenterProvider =
        UsedCouponListPresenter_Factory.create(
            usedCouponListPresenterMembersInjector, providesViewProvider);

    this.usedCouponListActivityMembersInjector =
        UsedCouponListActivity_MembersInjector.create(usedCouponListPresenterProvider);
  }

  /**
   * Fills the activity's injected fields, taking the presenter from
   * usedCouponListPresenterProvider at call time.
   */
  @Override
  public void inject(UsedCouponListActivity activity) {
    usedCouponListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UsedCouponListModule usedCouponListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports the module first if both inputs are missing. Setters never store null, so a failure
     * here means a setter was not called.
     */
    public UsedCouponListComponent build() {
      if (usedCouponListModule == null) {
        throw new IllegalStateException(
            UsedCouponListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUsedCouponListComponent(this);
    }

    /**
     * Null is refused at once with a NullPointerException. Calling again replaces the stored
     * module.
     */
    public Builder usedCouponListModule(UsedCouponListModule usedCouponListModule) {
      this.usedCouponListModule = Preconditions.checkNotNull(usedCouponListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
