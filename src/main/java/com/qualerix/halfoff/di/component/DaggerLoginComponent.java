/*
 * Wires a LoginActivity through a chain of providers. Three providers fetch the log API manager,
 * the account preference and the common API manager from AppComponent, and the presenter's members
 * injector takes all three. LoginModule supplies the view, and the presenter provider built from
 * the injector and the view is the only thing the activity injector receives. Builder is the sole
 * way to create the component and demands both the module and the AppComponent. Inject applies the
 * chain to an activity on each call.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.LoginContract;
import com.qualerix.halfoff.di.module.LoginModule;
import com.qualerix.halfoff.di.module.LoginModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.LoginPresenter;
import com.qualerix.halfoff.presenter.LoginPresenter_Factory;
import com.qualerix.halfoff.presenter.LoginPresenter_MembersInjector;
import com.qualerix.halfoff.ui.usersign.activity.LoginActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LogTTWZApiManager> getLogTtwzApiManagerProvider;

  /**
   * In this component the account preference reaches only the presenter's members injector, not
   * the activity injector.
   */
  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginContract.View> providesViewProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step reads fields assigned by earlier steps, so the three AppComponent providers must
   * exist before the presenter injector, and the presenter provider must exist before the activity
   * injector. Swapping steps would pass a null provider into a create call.
   */
  private void initialize(final Builder builder) {
    this.getLogTtwzApiManagerProvider =
        new LogTtwzApiManagerProvider(builder.appComponent);
    this.getTtwzAccountPreferenceProvider =
        new TtwzAccountPreferenceProvider(builder.appComponent);
    this.getCommonTTWZApiManagerProvider =
        new CommonTtwzApiManagerProvider(builder.appComponent);
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(getLogTtwzApiManagerProvider, getTtwzAccountPreferenceProvider, getCommonTTWZApiManagerProvider);
    this.providesViewProvider =
        LoginModule_ProvidesViewFactory.create(builder.loginModule);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(loginPresenterMembersInjector, providesViewProvider);
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  /**
   * Each call re-runs the activity injector, which draws a presenter through the providers; none
   * of the provider classes here keeps a cached value.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Keeps the AppComponent and asks it on every get, so the instance injected is whatever the
   * AppComponent returns at that moment.
   */
  private static class LogTtwzApiManagerProvider implements Provider<LogTTWZApiManager> {
    private final AppComponent appComponent;

    LogTtwzApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LogTTWZApiManager get() {
      // A null from AppComponent stops injection here with this message.
      return Preconditions.checkNotNull(
          appComponent.getLogTtwzApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class CommonTtwzApiManagerProvider implements Provider<CommonTTWZApiManager> {
    private final AppComponent appComponent;

    CommonTtwzApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonTTWZApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getCommonTTWZApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the LoginModule and AppComponent that initialize reads through the instance passed to
   * the private constructor.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public LoginComponent build() {
      // The module is checked first, so with neither set the exception names LoginModule, for
      // example "com.qualerix.halfoff.di.module.LoginModule must be set".
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * A null argument fails here in checkNotNull, so build only ever sees an unset field, never an
     * explicitly passed null.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
