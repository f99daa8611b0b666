/*
 * Supplies a MerchantSettleActivity with its presenter, built from one AppComponent service and a
 * view from MerchantSettleModule. Use builder(), set both inputs, and call build(); initialize
 * then wires the providers once, in dependency order. The single API-manager adapter feeds the
 * presenter's field injector, which the presenter factory joins with the module's view. The
 * activity injector wraps the factory, and inject(MerchantSettleActivity) applies it.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.MerchantSettleContract;
import com.qualerix.halfoff.di.module.MerchantSettleModule;
import com.qualerix.halfoff.di.module.MerchantSettleModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.MerchantSettlePresenter;
import com.qualerix.halfoff.presenter.MerchantSettlePresenter_Factory;
import com.qualerix.halfoff.presenter.MerchantSettlePresenter_MembersInjector;
import com.qualerix.halfoff.ui.merchantsettle.activity.MerchantSettleActivity;
import com.qualerix.halfoff.ui.merchantsettle.activity.MerchantSettleActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMerchantSettleComponent implements MerchantSettleComponent {
  /**
   * The only AppComponent service this component adapts; the presenter's field injector takes just
   * this one provider.
   */
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<MerchantSettlePresenter> merchantSettlePresenterMembersInjector;

  private Provider<MerchantSettleContract.View> providesViewProvider;

  private Provider<MerchantSettlePresenter> merchantSettlePresenterProvider;

  private MembersInjector<MerchantSettleActivity> merchantSettleActivityMembersInjector;

  /**
   * Only build calls this, after confirming both builder fields are set.
   */
  private DaggerMerchantSettleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // The adapter keeps only the AppComponent reference; no getter runs until injection time.
    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);

    // Needs the adapter above already assigned, since create takes the field value as it is at
    // this point.
    this.merchantSettlePresenterMembersInjector =
        MerchantSettlePresenter_MembersInjector.create(getUserTtwzApiManagerProvider);

    this.providesViewProvider =
        MerchantSettleModule_ProvidesViewFactory.create(builder.merchantSettleModule);

    // Joins the presenter's field injector with the module's view provider. Nothing here caches
    // it, so every inject call asks the factory again.
    this.merchantSettlePresenterProvider =
        MerchantSettlePresenter_Factory.create(
            merchantSettlePresenterMembersInjector, providesViewProvider);

    this.merchantSettleActivityMembersInjector =
        MerchantSettleActivity_MembersInjector.create(merchantSettlePresenterProvider);
  }

  @Override
  public void inject(MerchantSettleActivity activity) {
    // Sets the activity's injected presenter through the chain built in initialize.
    merchantSettleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MerchantSettleModule merchantSettleModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before the
     * AppComponent.
     */
    public MerchantSettleComponent build() {
      if (merchantSettleModule == null) {
        throw new IllegalStateException(
            MerchantSettleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMerchantSettleComponent(this);
    }

    public Builder merchantSettleModule(MerchantSettleModule merchantSettleModule) {
      // Null is rejected here with NullPointerException; a later call replaces the stored module.
      this.merchantSettleModule = Preconditions.checkNotNull(merchantSettleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to the AppComponent and keeps nothing; a null result throws
   * NullPointerException with the message below.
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
