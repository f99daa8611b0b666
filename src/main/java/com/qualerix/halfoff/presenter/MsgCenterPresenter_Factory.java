/*
 * Supplies MsgCenterPresenter instances for dependency injection. get constructs a new presenter
 * around the view from its provider and sets its @Inject fields through the members injector
 * before returning it. onInitSubscribe reads the preference field, so those fields must already be
 * set when it runs.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.MsgCenterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MsgCenterPresenter_Factory implements Factory<MsgCenterPresenter> {
  private final MembersInjector<MsgCenterPresenter> msgCenterPresenterMembersInjector;

  private final Provider<MsgCenterContract.View> viewProvider;

  public MsgCenterPresenter_Factory(
      MembersInjector<MsgCenterPresenter> msgCenterPresenterMembersInjector,
      Provider<MsgCenterContract.View> viewProvider) {
    this.msgCenterPresenterMembersInjector = msgCenterPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MsgCenterPresenter get() {
    // Injection happens before the presenter is returned, so the caller never sees it with null
    // managers.
    return MembersInjectors.injectMembers(
        msgCenterPresenterMembersInjector, new MsgCenterPresenter(viewProvider.get()));
  }

  public static Factory<MsgCenterPresenter> create(
      MembersInjector<MsgCenterPresenter> msgCenterPresenterMembersInjector,
      Provider<MsgCenterContract.View> viewProvider) {
    // Static way to build the factory from the same injector and view provider.
    return new MsgCenterPresenter_Factory(msgCenterPresenterMembersInjector, viewProvider);
  }
}
