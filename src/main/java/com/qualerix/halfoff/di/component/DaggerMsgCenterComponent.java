/*
 * Builds the dependency graph for the message center screen. AppComponent provides the user API
 * manager and the user preference, and MsgCenterModule provides the View. These feed the
 * presenter's members injector and factory, and then the activity's members injector, which
 * inject(MsgCenterActivity) runs. Both inputs must be set on the Builder before build() succeeds.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.MsgCenterContract;
import com.qualerix.halfoff.di.module.MsgCenterModule;
import com.qualerix.halfoff.di.module.MsgCenterModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.MsgCenterPresenter;
import com.qualerix.halfoff.presenter.MsgCenterPresenter_Factory;
import com.qualerix.halfoff.presenter.MsgCenterPresenter_MembersInjector;
import com.qualerix.halfoff.ui.newspage.activity.MsgCenterActivity;
import com.qualerix.halfoff.ui.newspage.activity.MsgCenterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMsgCenterComponent implements MsgCenterComponent {
  /**
   * Looked up from AppComponent on each get(). This class caches nothing.
   */
  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<MsgCenterPresenter> msgCenterPresenterMembersInjector;

  private Provider<MsgCenterContract.View> providesViewProvider;

  private Provider<MsgCenterPresenter> msgCenterPresenterProvider;

  /**
   * The only field inject() uses; it hands the activity a presenter from
   * msgCenterPresenterProvider.
   */
  private MembersInjector<MsgCenterActivity> msgCenterActivityMembersInjector;

  private DaggerMsgCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call depends on fields assigned earlier in this method. Reordering the last three
   * assignments would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getUserTtwzApiManagerProvider =
        new Provider<UserTTWZApiManager>() {
          // Captured when the component is constructed, so later Builder changes do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserTTWZApiManager get() {
            // Turns a null from AppComponent into a NullPointerException with this message, raised
            // when the value is requested.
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

    // This presenter receives only two injected dependencies, with the user API manager passed
    // before the user preference.
    this.msgCenterPresenterMembersInjector =
        MsgCenterPresenter_MembersInjector.create(
            getUserTtwzApiManagerProvider, getTtwzUserPreferenceProvider);

    // The View is taken from the module given to the Builder.
    this.providesViewProvider = MsgCenterModule_ProvidesViewFactory.create(builder.msgCenterModule);

    this.msgCenterPresenterProvider =
        MsgCenterPresenter_Factory.create(msgCenterPresenterMembersInjector, providesViewProvider);

    this.msgCenterActivityMembersInjector =
        MsgCenterActivity_MembersInjector.create(msgCenterPresenterProvider);
  }

  /**
   * Injects the presenter into the activity. Call it before the activity uses that field.
   */
  @Override
  public void inject(MsgCenterActivity msgCenterActivity) {
    msgCenterActivityMembersInjector.injectMembers(msgCenterActivity);
  }

  public static final class Builder {
    private MsgCenterModule msgCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before AppComponent. For example, builder().appComponent(app).build()
     * throws IllegalStateException naming com.qualerix.halfoff.di.module.MsgCenterModule.
     */
    public MsgCenterComponent build() {
      if (msgCenterModule == null) {
        throw new IllegalStateException(MsgCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgCenterComponent(this);
    }

    public Builder msgCenterModule(MsgCenterModule msgCenterModule) {
      // A null argument throws NullPointerException here rather than in build().
      this.msgCenterModule = Preconditions.checkNotNull(msgCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
