/*
 * Builds the object graph for the help and feedback screen. A Builder takes a
 * HelpAndFeedbackModule and an AppComponent, the private constructor wires them into providers,
 * and inject fills a HelpAndFeedbackActivity. Its presenter gets its view from the module and a
 * UserTTWZApiManager from the AppComponent through one nested adapter. Instances come only from
 * build, which insists on both inputs.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.HelpAndFeedbackContract;
import com.qualerix.halfoff.di.module.HelpAndFeedbackModule;
import com.qualerix.halfoff.di.module.HelpAndFeedbackModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.HelpAndFeedbackPresenter;
import com.qualerix.halfoff.presenter.HelpAndFeedbackPresenter_Factory;
import com.qualerix.halfoff.presenter.HelpAndFeedbackPresenter_MembersInjector;
import com.qualerix.halfoff.ui.helpandfeedback.activity.HelpAndFeedbackActivity;
import com.qualerix.halfoff.ui.helpandfeedback.activity.HelpAndFeedbackActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpAndFeedbackComponent implements HelpAndFeedbackComponent {
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<HelpAndFeedbackPresenter> helpAndFeedbackPresenterMembersInjector;

  private Provider<HelpAndFeedbackContract.View> providesViewProvider;

  private Provider<HelpAndFeedbackPresenter> helpAndFeedbackPresenterProvider;

  private MembersInjector<HelpAndFeedbackActivity> helpAndFeedbackActivityMembersInjector;

  private DaggerHelpAndFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step uses fields set above it, so the sequence matters: the manager provider feeds the
   * presenter members injector, which with the view provider feeds the presenter provider, which
   * feeds the activity injector.
   */
  private void initialize(final Builder builder) {
    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);
    this.helpAndFeedbackPresenterMembersInjector =
        HelpAndFeedbackPresenter_MembersInjector.create(getUserTtwzApiManagerProvider);
    this.providesViewProvider =
        HelpAndFeedbackModule_ProvidesViewFactory.create(builder.helpAndFeedbackModule);
    this.helpAndFeedbackPresenterProvider =
        HelpAndFeedbackPresenter_Factory.create(
            helpAndFeedbackPresenterMembersInjector, providesViewProvider);
    this.helpAndFeedbackActivityMembersInjector =
        HelpAndFeedbackActivity_MembersInjector.create(helpAndFeedbackPresenterProvider);
  }

  @Override
  public void inject(HelpAndFeedbackActivity helpAndFeedbackActivity) {
    helpAndFeedbackActivityMembersInjector.injectMembers(helpAndFeedbackActivity);
  }

  public static final class Builder {
    private HelpAndFeedbackModule helpAndFeedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if neither setter ran the IllegalStateException names
     * HelpAndFeedbackModule; a missing AppComponent is reported only after the module is set.
     */
    public HelpAndFeedbackComponent build() {
      if (helpAndFeedbackModule == null) {
        throw new IllegalStateException(
            HelpAndFeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpAndFeedbackComponent(this);
    }

    /**
     * Null is rejected here by checkNotNull; the last non-null value passed wins.
     */
    public Builder helpAndFeedbackModule(HelpAndFeedbackModule helpAndFeedbackModule) {
      this.helpAndFeedbackModule = Preconditions.checkNotNull(helpAndFeedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getUserTtwzApiManager to a Provider, calling the getter on every get
   * without caching; a null return throws with the message below.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager
      implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
        AppComponent appComponent) {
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
