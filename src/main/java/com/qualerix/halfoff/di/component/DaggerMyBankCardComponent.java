/*
 * Builds the dependency graph for the bank card screen. The presenter's injected members come from
 * three AppComponent lookups: the user API manager, the user preference and the common API
 * manager. MyBankCardModule supplies its View. initialize chains these into the presenter factory
 * and then the activity's members injector, and inject(MyBankCardActivity) uses that chain. A
 * component exists only after Builder.build() has confirmed that both the module and AppComponent
 * were set.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.MyBankCardContract;
import com.qualerix.halfoff.di.module.MyBankCardModule;
import com.qualerix.halfoff.di.module.MyBankCardModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.MyBankCardPresenter;
import com.qualerix.halfoff.presenter.MyBankCardPresenter_Factory;
import com.qualerix.halfoff.presenter.MyBankCardPresenter_MembersInjector;
import com.qualerix.halfoff.ui.mybankcard.activity.MyBankCardActivity;
import com.qualerix.halfoff.ui.mybankcard.activity.MyBankCardActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyBankCardComponent implements MyBankCardComponent {
  /**
   * Each of these providers queries AppComponent on every get() and adds no caching of its own.
   */
  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<MyBankCardPresenter> myBankCardPresenterMembersInjector;

  private Provider<MyBankCardContract.View> providesViewProvider;

  /**
   * Combines the presenter's members injector with the module's View. The activity injector below
   * calls it during inject().
   */
  private Provider<MyBankCardPresenter> myBankCardPresenterProvider;

  private MembersInjector<MyBankCardActivity> myBankCardActivityMembersInjector;

  /**
   * Reachable only from Builder.build(), so both builder fields are non-null here.
   */
  private DaggerMyBankCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the last four assignments is required: the members injector and view provider
   * must exist before the presenter factory, and the presenter factory before the activity
   * injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getUserTtwzApiManagerProvider =
        new Provider<UserTTWZApiManager>() {
          // The AppComponent reference is fixed at construction; reusing the Builder with another
          // AppComponent does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserTTWZApiManager get() {
            // A null result makes this throw a NullPointerException with the given message when
            // the dependency is requested, not when the component is built.
            return Preconditions.checkNotNull(
                appComponent.getUserTtwzApiManager(),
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

    // The providers follow the create parameter order: user API manager, user preference, common
    // API manager.
    this.myBankCardPresenterMembersInjector =
        MyBankCardPresenter_MembersInjector.create(
            getUserTtwzApiManagerProvider,
            getTtwzUserPreferenceProvider,
            getCommonTTWZApiManagerProvider);

    // The View comes from the module instance passed to the Builder.
    this.providesViewProvider =
        MyBankCardModule_ProvidesViewFactory.create(builder.myBankCardModule);

    this.myBankCardPresenterProvider =
        MyBankCardPresenter_Factory.create(
            myBankCardPresenterMembersInjector, providesViewProvider);

    this.myBankCardActivityMembersInjector =
        MyBankCardActivity_MembersInjector.create(myBankCardPresenterProvider);
  }

  /**
   * Fills the activity's presenter field through the chain set up in initialize.
   */
  @Override
  public void inject(MyBankCardActivity myBankCardActivity) {
    myBankCardActivityMembersInjector.injectMembers(myBankCardActivity);
  }

  public static final class Builder {
    private MyBankCardModule myBankCardModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validation order decides the message. If only AppComponent is set, the IllegalStateException
     * reads "com.qualerix.halfoff.di.module.MyBankCardModule must be set"; if only the module is
     * set, it names AppComponent.
     */
    public MyBankCardComponent build() {
      if (myBankCardModule == null) {
        throw new IllegalStateException(MyBankCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBankCardComponent(this);
    }

    public Builder myBankCardModule(MyBankCardModule myBankCardModule) {
      // Null is rejected here with a NullPointerException, so this field is null only when the
      // setter was never called.
      this.myBankCardModule = Preconditions.checkNotNull(myBankCardModule);
      return this;
    }

    /**
     * Required; without it build() throws IllegalStateException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
