/*
 * Builds the dependency graph for the password change screen. A required AppComponent supplies
 * four shared objects, and a required ModifyPasswordModule supplies the screen's View. initialize
 * links providers in a chain: AppComponent lookups feed the presenter's members injector. That
 * injector and the View feed the presenter factory, which feeds the activity's members injector.
 * inject(ModifyPasswordActivity) runs the whole chain, so the activity gets a presenter whose View
 * and injected members are already set. Instances come only through builder(), whose build() will
 * not run until both inputs are present.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.ModifyPasswordContract;
import com.qualerix.halfoff.di.module.ModifyPasswordModule;
import com.qualerix.halfoff.di.module.ModifyPasswordModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.ModifyPasswordPresenter;
import com.qualerix.halfoff.presenter.ModifyPasswordPresenter_Factory;
import com.qualerix.halfoff.presenter.ModifyPasswordPresenter_MembersInjector;
import com.qualerix.halfoff.ui.modifypassword.activity.ModifyPasswordActivity;
import com.qualerix.halfoff.ui.modifypassword.activity.ModifyPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerModifyPasswordComponent implements ModifyPasswordComponent {
  /**
   * Each AppComponent-backed provider asks AppComponent again on every get(). No caching wrapper
   * is added in this class, so whether the same instance comes back depends on AppComponent.
   */
  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<LogTTWZApiManager> getLogTtwzApiManagerProvider;

  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  /**
   * Supplies the presenter's injected members from the four AppComponent providers, and is handed
   * to the presenter factory below.
   */
  private MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector;

  private Provider<ModifyPasswordContract.View> providesViewProvider;

  private Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider;

  /**
   * Last link of the chain and the only field that inject() reads.
   */
  private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;

  /**
   * Private, so every instance has passed the null checks in Builder.build().
   */
  private DaggerModifyPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call reads fields assigned above it. Creating the
   * presenter factory before its members injector or view provider would pass it a still-null
   * field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getCommonTTWZApiManagerProvider =
        new Provider<CommonTTWZApiManager>() {
          // Copies the AppComponent reference once, at construction. A later build() from the same
          // Builder with a different AppComponent leaves this component unchanged.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CommonTTWZApiManager get() {
            // If AppComponent returns null, this throws a NullPointerException with this message
            // at lookup time, instead of leaving a null member in the presenter.
            return Preconditions.checkNotNull(
                appComponent.getCommonTTWZApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getLogTtwzApiManagerProvider =
        new Provider<LogTTWZApiManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LogTTWZApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.getLogTtwzApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getTtwzUserPreferenceProvider =
        new Provider<TtwzUserPreference>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TtwzUserPreference get() {
            return Preconditions.checkNotNull(
                appComponent.getTtwzUserPreference(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserTtwzApiManagerProvider =
        new Provider<UserTTWZApiManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserTTWZApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.getUserTtwzApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The providers are passed in the parameter order of create: common API, log API, user
    // preference, then user API.
    this.modifyPasswordPresenterMembersInjector =
        ModifyPasswordPresenter_MembersInjector.create(
            getCommonTTWZApiManagerProvider,
            getLogTtwzApiManagerProvider,
            getTtwzUserPreferenceProvider,
            getUserTtwzApiManagerProvider);

    // The View comes from the module instance the caller gave the Builder, so each component's
    // View is tied to that module.
    this.providesViewProvider =
        ModifyPasswordModule_ProvidesViewFactory.create(builder.modifyPasswordModule);

    this.modifyPasswordPresenterProvider =
        ModifyPasswordPresenter_Factory.create(
            modifyPasswordPresenterMembersInjector, providesViewProvider);

    this.modifyPasswordActivityMembersInjector =
        ModifyPasswordActivity_MembersInjector.create(modifyPasswordPresenterProvider);
  }

  /**
   * Sets the activity's injected presenter. Call it on a live activity before the activity touches
   * its presenter.
   */
  @Override
  public void inject(ModifyPasswordActivity modifyPasswordActivity) {
    modifyPasswordActivityMembersInjector.injectMembers(modifyPasswordActivity);
  }

  /**
   * Holds both required inputs. The setters can be called in any order, and calling one again
   * replaces its value.
   */
  public static final class Builder {
    private ModifyPasswordModule modifyPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. builder().appComponent(app).build() throws
     * IllegalStateException with "com.qualerix.halfoff.di.module.ModifyPasswordModule must be
     * set", and if neither input is set the message still names the module.
     */
    public ModifyPasswordComponent build() {
      if (modifyPasswordModule == null) {
        throw new IllegalStateException(
            ModifyPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyPasswordComponent(this);
    }

    public Builder modifyPasswordModule(ModifyPasswordModule modifyPasswordModule) {
      // Rejects null at once with a NullPointerException, so build() only sees null when this
      // setter was never called.
      this.modifyPasswordModule = Preconditions.checkNotNull(modifyPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
