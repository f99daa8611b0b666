/*
 * Wires a NewcomerGiftActivity to a NewcomerGiftPresenter with Dagger, needing only a
 * UserTTWZApiManager from the AppComponent. initialize() wraps that getter as a provider and gives
 * it to the presenter members injector. It takes the contract view from the NewcomerGiftModule and
 * combines both in the presenter factory, which the activity injector then uses when inject()
 * runs.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.NewcomerGiftContract;
import com.qualerix.halfoff.di.module.NewcomerGiftModule;
import com.qualerix.halfoff.di.module.NewcomerGiftModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.NewcomerGiftPresenter;
import com.qualerix.halfoff.presenter.NewcomerGiftPresenter_Factory;
import com.qualerix.halfoff.presenter.NewcomerGiftPresenter_MembersInjector;
import com.qualerix.halfoff.ui.newcomergift.activity.NewcomerGiftActivity;
import com.qualerix.halfoff.ui.newcomergift.activity.NewcomerGiftActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewcomerGiftComponent implements NewcomerGiftComponent {
  /**
   * Fields are declared in the order initialize() fills them; each is assigned once and only read
   * afterwards.
   */
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<NewcomerGiftPresenter> newcomerGiftPresenterMembersInjector;

  private Provider<NewcomerGiftContract.View> providesViewProvider;

  private Provider<NewcomerGiftPresenter> newcomerGiftPresenterProvider;

  private MembersInjector<NewcomerGiftActivity> newcomerGiftActivityMembersInjector;

  private DaggerNewcomerGiftComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the fields assigned above it, so this sequence cannot be reordered
   * without passing a null provider. No AppComponent getter is invoked until a provider's get()
   * runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);
    this.newcomerGiftPresenterMembersInjector =
        NewcomerGiftPresenter_MembersInjector.create(getUserTtwzApiManagerProvider);
    this.providesViewProvider =
        NewcomerGiftModule_ProvidesViewFactory.create(builder.newcomerGiftModule);
    this.newcomerGiftPresenterProvider =
        NewcomerGiftPresenter_Factory.create(
            newcomerGiftPresenterMembersInjector, providesViewProvider);
    this.newcomerGiftActivityMembersInjector =
        NewcomerGiftActivity_MembersInjector.create(newcomerGiftPresenterProvider);
  }

  /**
   * Delegates to the activity injector, which pulls a presenter from
   * newcomerGiftPresenterProvider.
   */
  @Override
  public void inject(NewcomerGiftActivity activity) {
    newcomerGiftActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewcomerGiftModule newcomerGiftModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Requires both setters, and a missing module is reported first. For example, building with
     * only appComponent(...) set throws IllegalStateException with NewcomerGiftModule's canonical
     * name plus " must be set".
     */
    public NewcomerGiftComponent build() {
      if (newcomerGiftModule == null) {
        throw new IllegalStateException(
            NewcomerGiftModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewcomerGiftComponent(this);
    }

    public Builder newcomerGiftModule(NewcomerGiftModule newcomerGiftModule) {
      this.newcomerGiftModule = Preconditions.checkNotNull(newcomerGiftModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls getUserTtwzApiManager() on every get() with no caching, and a null result throws with
   * the fixed message before any presenter receives it.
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
