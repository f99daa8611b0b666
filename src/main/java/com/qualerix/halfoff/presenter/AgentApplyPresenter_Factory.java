/*
 * Builds AgentApplyPresenter instances for dependency injection from a view provider and a members
 * injector, and create() is a static shortcut to the constructor.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.AgentApplyContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AgentApplyPresenter_Factory implements Factory<AgentApplyPresenter> {
  private final MembersInjector<AgentApplyPresenter> agentApplyPresenterMembersInjector;

  private final Provider<AgentApplyContract.View> viewProvider;

  public AgentApplyPresenter_Factory(
      MembersInjector<AgentApplyPresenter> agentApplyPresenterMembersInjector,
      Provider<AgentApplyContract.View> viewProvider) {
    this.agentApplyPresenterMembersInjector = agentApplyPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public AgentApplyPresenter get() {
    // The presenter is constructed first and then its fields are injected, so a new, fully
    // injected presenter is returned on every call.
    return MembersInjectors.injectMembers(
        agentApplyPresenterMembersInjector, new AgentApplyPresenter(viewProvider.get()));
  }

  public static Factory<AgentApplyPresenter> create(
      MembersInjector<AgentApplyPresenter> agentApplyPresenterMembersInjector,
      Provider<AgentApplyContract.View> viewProvider) {
    return new AgentApplyPresenter_Factory(agentApplyPresenterMembersInjector, viewProvider);
  }
}
