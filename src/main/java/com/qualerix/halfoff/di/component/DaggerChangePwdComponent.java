/*
 * Assembles what a ChangePwdActivity needs: the common and user API managers and the user
 * preference come from an AppComponent, and the view comes from a ChangePwdModule through its
 * getmView factory. The Builder enforces that both sources are set, and initialize wires them
 * once. The AppComponent-backed providers go to the presenter's member injector, and that injector
 * and the view go to the presenter factory. The presenter provider goes to the activity's
 * injector, which inject runs.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.ChangePwdContract;
import com.qualerix.halfoff.di.module.ChangePwdModule;
import com.qualerix.halfoff.di.module.ChangePwdModule_GetmViewFactory;
import com.qualerix.halfoff.presenter.ChangePwdPresenter;
import com.qualerix.halfoff.presenter.ChangePwdPresenter_Factory;
import com.qualerix.halfoff.presenter.ChangePwdPresenter_MembersInjector;
import com.qualerix.halfoff.ui.changepwd.ChangePwdActivity;
import com.qualerix.halfoff.ui.changepwd.ChangePwdActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerChangePwdComponent implements ChangePwdComponent {
  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  /**
   * This component uses the user preference rather than the account preference that the coupon
   * components use.
   */
  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  /**
   * Handed to the presenter factory below; this class does not call it directly.
   */
  private MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector;

  private Provider<ChangePwdContract.View> getmViewProvider;

  private Provider<ChangePwdPresenter> changePwdPresenterProvider;

  private MembersInjector<ChangePwdActivity> changePwdActivityMembersInjector;

  /**
   * Only Builder.build calls this, after checking that the module and AppComponent are present,
   * which initialize relies on.
   */
  private DaggerChangePwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the field values at that moment, so the assignments must stay in
   * this order or a dependency would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getCommonTTWZApiManagerProvider = new CommonTTWZApiManagerProvider(builder.appComponent);

    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);

    this.getTtwzUserPreferenceProvider = new TtwzUserPreferenceProvider(builder.appComponent);

    this.changePwdPresenterMembersInjector =
        ChangePwdPresenter_MembersInjector.create(
            getCommonTTWZApiManagerProvider,
            getUserTtwzApiManagerProvider,
            getTtwzUserPreferenceProvider);

    // The view is obtained from the module instance given to the builder, not from AppComponent.
    this.getmViewProvider = ChangePwdModule_GetmViewFactory.create(builder.changePwdModule);

    this.changePwdPresenterProvider =
        ChangePwdPresenter_Factory.create(changePwdPresenterMembersInjector, getmViewProvider);

    // The activity injector receives only the presenter provider; the activity gets no
    // AppComponent object directly.
    this.changePwdActivityMembersInjector =
        ChangePwdActivity_MembersInjector.create(changePwdPresenterProvider);
  }

  /**
   * Fills the fields of an existing activity; the component never creates one.
   */
  @Override
  public void inject(ChangePwdActivity activity) {
    changePwdActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Null arguments to the setters fail immediately through Preconditions.checkNotNull; a value
   * never set makes build throw IllegalStateException naming the missing type.
   */
  public static final class Builder {
    private ChangePwdModule changePwdModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChangePwdComponent build() {
      if (changePwdModule == null) {
        throw new IllegalStateException(ChangePwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Builder values are read once during construction, so later changes to the builder do not
      // reach this component.
      return new DaggerChangePwdComponent(this);
    }

    public Builder changePwdModule(ChangePwdModule changePwdModule) {
      this.changePwdModule = Preconditions.checkNotNull(changePwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes an AppComponent getter as a Provider, calling it on every get and throwing
   * NullPointerException with the message shown if it returns null.
   */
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

  /**
   * Same wrapper for the user preference.
   */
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

  /**
   * Same wrapper for the user API manager.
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
