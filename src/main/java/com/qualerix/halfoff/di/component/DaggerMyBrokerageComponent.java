/*
 * Builds the dependency graph for the brokerage screen. AppComponent supplies four objects for the
 * presenter's injected members: the user API manager, the common API manager, the account
 * preference and the user preference. MyBrokerageModule supplies the View. initialize wires these
 * into the presenter's members injector, the presenter factory, and finally the activity's members
 * injector, which inject(MyBrokerageActivity) runs. builder() is the only way to create the
 * component, and build() insists that both the module and AppComponent were given.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.MyBrokerageContract;
import com.qualerix.halfoff.di.module.MyBrokerageModule;
import com.qualerix.halfoff.di.module.MyBrokerageModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.MyBrokeragePresenter;
import com.qualerix.halfoff.presenter.MyBrokeragePresenter_Factory;
import com.qualerix.halfoff.presenter.MyBrokeragePresenter_MembersInjector;
import com.qualerix.halfoff.ui.mybrokerage.activity.MyBrokerageActivity;
import com.qualerix.halfoff.ui.mybrokerage.activity.MyBrokerageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyBrokerageComponent implements MyBrokerageComponent {
  /**
   * None of the AppComponent-backed providers cache; each get() asks AppComponent again.
   */
  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  /**
   * Account preference is the one dependency this presenter takes that is not in the sibling
   * components shown with it.
   */
  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<MyBrokeragePresenter> myBrokeragePresenterMembersInjector;

  private Provider<MyBrokerageContract.View> providesViewProvider;

  private Provider<MyBrokeragePresenter> myBrokeragePresenterProvider;

  /**
   * The only field inject() reads; it ends the provider chain built in initialize.
   */
  private MembersInjector<MyBrokerageActivity> myBrokerageActivityMembersInjector;

  /**
   * Private, so every instance comes through Builder.build() with both inputs present.
   */
  private DaggerMyBrokerageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes fields assigned above it. Moving the presenter factory or the activity
   * injector earlier would pass a still-null field into create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getUserTtwzApiManagerProvider =
        new Provider<UserTTWZApiManager>() {
          // Holds the AppComponent given to the Builder at construction time. Changing the Builder
          // afterwards does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserTTWZApiManager get() {
            // A null from AppComponent triggers a NullPointerException with this message when the
            // dependency is first requested, not a silent null.
            return Preconditions.checkNotNull(
                appComponent.getUserTtwzApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getCommonTTWZApiManagerProvider =
        new Provider<CommonTTWZApiManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CommonTTWZApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.getCommonTTWZApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getTtwzAccountPreferenceProvider =
        new Provider<TtwzAccountPreference>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TtwzAccountPreference get() {
            return Preconditions.checkNotNull(
                appComponent.getTtwzAccountPreference(),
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

    // The four providers are passed in create's parameter order: user API, common API, account
    // preference, user preference.
    this.myBrokeragePresenterMembersInjector =
        MyBrokeragePresenter_MembersInjector.create(
            getUserTtwzApiManagerProvider,
            getCommonTTWZApiManagerProvider,
            getTtwzAccountPreferenceProvider,
            getTtwzUserPreferenceProvider);

    // The View is read from the module instance passed to the Builder.
    this.providesViewProvider =
        MyBrokerageModule_ProvidesViewFactory.create(builder.myBrokerageModule);

    this.myBrokeragePresenterProvider =
        MyBrokeragePresenter_Factory.create(
            myBrokeragePresenterMembersInjector, providesViewProvider);

    this.myBrokerageActivityMembersInjector =
        MyBrokerageActivity_MembersInjector.create(myBrokeragePresenterProvider);
  }

  /**
   * Sets the activity's presenter through the chain; call it before the activity uses its
   * presenter.
   */
  @Override
  public void inject(MyBrokerageActivity myBrokerageActivity) {
    myBrokerageActivityMembersInjector.injectMembers(myBrokerageActivity);
  }

  /**
   * Both fields start null and must be set through the setters below before build().
   */
  public static final class Builder {
    private MyBrokerageModule myBrokerageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first. builder().appComponent(app).build() throws
     * IllegalStateException with "com.qualerix.halfoff.di.module.MyBrokerageModule must be set",
     * and a Builder with nothing set gives the same message.
     */
    public MyBrokerageComponent build() {
      if (myBrokerageModule == null) {
        throw new IllegalStateException(
            MyBrokerageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBrokerageComponent(this);
    }

    public Builder myBrokerageModule(MyBrokerageModule myBrokerageModule) {
      // Throws NullPointerException at once on a null argument, so build() only reports a setter
      // that was never called.
      this.myBrokerageModule = Preconditions.checkNotNull(myBrokerageModule);
      return this;
    }

    /**
     * Required, like the module; a second call replaces the earlier AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
