/*
 * Assembles a MainActivity's presenter from services held by an AppComponent and a view supplied
 * by MainActivityModule, then places that presenter into the activity. Callers go through
 * builder(), set both the module and the AppComponent, and call build(), which runs initialize
 * once to wire a fixed chain of providers. The chain runs from five adapters over AppComponent
 * getters, to a field injector for the presenter, to the presenter factory (which also takes the
 * module's view), to the activity injector. inject(MainActivity) walks that chain for one activity
 * at a time.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.businessmodel.preferences.TtwzWelcomePreference;
import com.qualerix.halfoff.contract.MainActivityContract;
import com.qualerix.halfoff.di.module.MainActivityModule;
import com.qualerix.halfoff.di.module.MainActivityModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.MainActivityPresenter;
import com.qualerix.halfoff.presenter.MainActivityPresenter_Factory;
import com.qualerix.halfoff.presenter.MainActivityPresenter_MembersInjector;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Each provider field is assigned exactly once in initialize and never reassigned, so the wiring
   * is fixed for the component's lifetime.
   */
  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  private Provider<TtwzWelcomePreference> getTtwzWelcomePreferenceProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  /**
   * Fills the presenter's injected fields from the five providers, passed to create in the order
   * account, user, welcome, user API manager, common API manager.
   */
  private MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  private Provider<MainActivityContract.View> providesViewProvider;

  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  /**
   * End of the chain and the only field inject reads; it holds the presenter provider and hands
   * its result to the activity.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Only Builder.build calls this constructor, after both null checks, so initialize can read
   * builder.appComponent and builder.mainActivityModule without further checks.
   */
  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // These adapters only keep the AppComponent reference; no AppComponent getter runs until some
    // get() is called during injection.
    this.getTtwzAccountPreferenceProvider =
        new TtwzAccountPreferenceProvider(builder.appComponent);

    this.getTtwzUserPreferenceProvider = new TtwzUserPreferenceProvider(builder.appComponent);

    this.getTtwzWelcomePreferenceProvider =
        new TtwzWelcomePreferenceProvider(builder.appComponent);

    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);

    this.getCommonTTWZApiManagerProvider =
        new CommonTTWZApiManagerProvider(builder.appComponent);

    // create receives the current field values, so the five providers above must already be
    // assigned; moving this line earlier would hand it null fields.
    this.mainActivityPresenterMembersInjector =
        MainActivityPresenter_MembersInjector.create(
            getTtwzAccountPreferenceProvider,
            getTtwzUserPreferenceProvider,
            getTtwzWelcomePreferenceProvider,
            getUserTtwzApiManagerProvider,
            getCommonTTWZApiManagerProvider);

    // The view comes from the module instance passed to the builder, so each component serves the
    // view that module was made with.
    this.providesViewProvider =
        MainActivityModule_ProvidesViewFactory.create(builder.mainActivityModule);

    // The factory joins the presenter's field injector with the view provider. Nothing here caches
    // it, so each request goes back to the factory.
    this.mainActivityPresenterProvider =
        MainActivityPresenter_Factory.create(
            mainActivityPresenterMembersInjector, providesViewProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainActivityPresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Sets the activity's injected presenter from the chain; an unscoped chain means calling it
    // twice asks the factory twice.
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. For example, builder().appComponent(c).build() with no module set
     * throws IllegalStateException naming MainActivityModule.
     */
    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException(MainActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      // A null argument is rejected here with NullPointerException, so the check in build only
      // catches a module that was never set; a second call replaces the first value.
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards every get() to the AppComponent getter without caching; a null result throws
   * NullPointerException with the message below. The four adapters that follow work the same way
   * over their own getters.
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

  private static class TtwzUserPreferenceProvider implements Provider<TtwzUserPreference> {
    private final AppComponent appComponent;

    TtwzUserPreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzUserPreference get() {
      return Preconditions.checkNotNull(
          appComponent.getTtwzUserPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TtwzWelcomePreferenceProvider
      implements Provider<TtwzWelcomePreference> {
    private final AppComponent appComponent;

    TtwzWelcomePreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzWelcomePreference get() {
      return Preconditions.checkNotNull(
          appComponent.getTtwzWelcomePreference(),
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

  private static class CommonTTWZApiManagerProvider implements Provider<CommonTTWZApiManager> {
    private final AppComponent appComponent;

    CommonTTWZApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonTTWZApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getCommonTTWZApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
