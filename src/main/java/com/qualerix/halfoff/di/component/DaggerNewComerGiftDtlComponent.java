/*
 * Supplies a NewComerGiftDtlActivity with its NewComerGiftDtlPresenter through Dagger. The Builder
 * takes a NewComerGiftDtlModule and an AppComponent. initialize() wraps the AppComponent's
 * ShopApiManager and UserTTWZApiManager getters as providers and hands them to the presenter
 * members injector. It then gets the contract view from the module and joins both in the presenter
 * factory that the activity injector draws from, so inject() only delegates to that last injector.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.NewComerGiftDtlContract;
import com.qualerix.halfoff.di.module.NewComerGiftDtlModule;
import com.qualerix.halfoff.di.module.NewComerGiftDtlModule_ProvideViewFactory;
import com.qualerix.halfoff.presenter.NewComerGiftDtlPresenter;
import com.qualerix.halfoff.presenter.NewComerGiftDtlPresenter_Factory;
import com.qualerix.halfoff.presenter.NewComerGiftDtlPresenter_MembersInjector;
import com.qualerix.halfoff.ui.newcomergift.activity.NewComerGiftDtlActivity;
import com.qualerix.halfoff.ui.newcomergift.activity.NewComerGiftDtlActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewComerGiftDtlComponent implements NewComerGiftDtlComponent {
  private Provider<NewComerGiftDtlContract.View> provideViewProvider;

  private Provider<NewComerGiftDtlPresenter> newComerGiftDtlPresenterProvider;

  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<NewComerGiftDtlPresenter> newComerGiftDtlPresenterMembersInjector;

  private MembersInjector<NewComerGiftDtlActivity> newComerGiftDtlActivityMembersInjector;

  private DaggerNewComerGiftDtlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because the members injector and factory capture the fields assigned before
   * them. The two API adapters must be created before the members injector, and the view provider
   * before the presenter factory; otherwise null providers would be captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getShopApiManagerProvider = new ShopApiManagerProvider(builder.appComponent);
    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);
    this.newComerGiftDtlPresenterMembersInjector =
        NewComerGiftDtlPresenter_MembersInjector.create(
            getShopApiManagerProvider, getUserTtwzApiManagerProvider);
    this.provideViewProvider =
        NewComerGiftDtlModule_ProvideViewFactory.create(builder.newComerGiftDtlModule);
    this.newComerGiftDtlPresenterProvider =
        NewComerGiftDtlPresenter_Factory.create(
            newComerGiftDtlPresenterMembersInjector, provideViewProvider);
    this.newComerGiftDtlActivityMembersInjector =
        NewComerGiftDtlActivity_MembersInjector.create(newComerGiftDtlPresenterProvider);
  }

  /**
   * Injects into the activity through the chain built in initialize(); the component keeps no
   * per-activity state, so it can be called for several activities.
   */
  @Override
  public void inject(NewComerGiftDtlActivity activity) {
    newComerGiftDtlActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewComerGiftDtlModule newComerGiftDtlModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when a setter was skipped, checking the module before
     * the AppComponent. With both set, it creates a new component on each call, reusing the stored
     * module and AppComponent.
     */
    public NewComerGiftDtlComponent build() {
      if (newComerGiftDtlModule == null) {
        throw new IllegalStateException(
            NewComerGiftDtlModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewComerGiftDtlComponent(this);
    }

    /**
     * Null is rejected here instead of in build(), so a null argument fails at the setter call.
     */
    public Builder newComerGiftDtlModule(NewComerGiftDtlModule newComerGiftDtlModule) {
      this.newComerGiftDtlModule = Preconditions.checkNotNull(newComerGiftDtlModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() asks the AppComponent again rather than caching, and turns a null return into an
   * exception with the fixed message; UserTtwzApiManagerProvider below works the same way with
   * getUserTtwzApiManager().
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
