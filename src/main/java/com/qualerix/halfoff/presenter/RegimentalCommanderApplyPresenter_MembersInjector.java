/*
 * Sets the single injected field userTTWZApiManager of a RegimentalCommanderApplyPresenter from
 * its provider. The factory calls injectMembers on each instance right after construction. The
 * static injectUserTTWZApiManager sets the same field from any provider passed to it.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegimentalCommanderApplyPresenter_MembersInjector
    implements MembersInjector<RegimentalCommanderApplyPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public RegimentalCommanderApplyPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<RegimentalCommanderApplyPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new RegimentalCommanderApplyPresenter_MembersInjector(userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(RegimentalCommanderApplyPresenter instance) {
    // A null instance is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      RegimentalCommanderApplyPresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
