/*
 * Assembles the object graph that fills an AgentApplyActivity's injected members. The builder
 * collects an AgentApplyModule and a parent AppComponent, initialize links a chain of providers,
 * and inject hands the activity to the last link. The chain runs from the parent's user API
 * manager, through the presenter's members injector and the module's view, to the presenter
 * provider that the activity injector draws from. No provider here is wrapped in DoubleCheck, so
 * this component caches no instance of its own.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.AgentApplyContract;
import com.qualerix.halfoff.di.module.AgentApplyModule;
import com.qualerix.halfoff.di.module.AgentApplyModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.AgentApplyPresenter;
import com.qualerix.halfoff.presenter.AgentApplyPresenter_Factory;
import com.qualerix.halfoff.presenter.AgentApplyPresenter_MembersInjector;
import com.qualerix.halfoff.ui.agent.activity.AgentApplyActivity;
import com.qualerix.halfoff.ui.agent.activity.AgentApplyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAgentApplyComponent implements AgentApplyComponent {
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<AgentApplyPresenter> agentApplyPresenterMembersInjector;

  private Provider<AgentApplyContract.View> providesViewProvider;

  private Provider<AgentApplyPresenter> agentApplyPresenterProvider;

  private MembersInjector<AgentApplyActivity> agentApplyActivityMembersInjector;

  private DaggerAgentApplyComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters. Each create call reads the field set on the line above
   * it, so moving a line up would pass a null provider into the chain.
   */
  private void initialize(final Builder builder) {

    // Bridges to the parent component. The manager is fetched from the parent on each get rather
    // than held here.
    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);
    this.agentApplyPresenterMembersInjector =
        AgentApplyPresenter_MembersInjector.create(getUserTtwzApiManagerProvider);
    this.providesViewProvider = AgentApplyModule_ProvidesViewFactory.create(builder.agentApplyModule);
    this.agentApplyPresenterProvider =
        AgentApplyPresenter_Factory.create(agentApplyPresenterMembersInjector, providesViewProvider);
    this.agentApplyActivityMembersInjector =
        AgentApplyActivity_MembersInjector.create(agentApplyPresenterProvider);
  }

  @Override
  public void inject(AgentApplyActivity activity) {
    agentApplyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AgentApplyModule agentApplyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one fails here with an IllegalStateException
     * naming its class, rather than later during injection.
     */
    public AgentApplyComponent build() {
      if (agentApplyModule == null) {
        throw new IllegalStateException(AgentApplyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAgentApplyComponent(this);
    }

    public Builder agentApplyModule(AgentApplyModule agentApplyModule) {
      // A null argument fails at once with a NullPointerException from checkNotNull.
      this.agentApplyModule = Preconditions.checkNotNull(agentApplyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class UserTtwzApiManagerProvider implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    UserTtwzApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      // A null from the parent getter becomes a NullPointerException with this message, instead of
      // a null being injected into the presenter.
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
