/*
 * Fills AgentApplyPresenter's API manager field from a provider, separately from construction.
 * injectMembers throws NullPointerException for a null instance before assigning the field.
 * injectUserTTWZApiManager does the same assignment without that check. Each call asks the
 * provider again, so whether presenters share one manager depends on how the provider is scoped.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentApplyPresenter_MembersInjector
    implements MembersInjector<AgentApplyPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public AgentApplyPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<AgentApplyPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new AgentApplyPresenter_MembersInjector(userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(AgentApplyPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      AgentApplyPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
