/*
 * Fills AgentApplyActivity's mPresenter field from a provider. Each call takes a fresh get(), so
 * the provider alone decides whether activities share a presenter. injectMembers throws
 * NullPointerException for a null activity before calling get(). injectMPresenter has no such
 * check, so with a null activity get() still runs before the field write throws.
 */
package com.qualerix.halfoff.ui.agent.activity;

import com.qualerix.halfoff.presenter.AgentApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentApplyActivity_MembersInjector implements MembersInjector<AgentApplyActivity> {
  private final Provider<AgentApplyPresenter> mPresenterProvider;

  public AgentApplyActivity_MembersInjector(Provider<AgentApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AgentApplyActivity> create(
      Provider<AgentApplyPresenter> mPresenterProvider) {
    return new AgentApplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AgentApplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AgentApplyActivity instance, Provider<AgentApplyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
