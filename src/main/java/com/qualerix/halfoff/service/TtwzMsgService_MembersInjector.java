/*
 * Fills the userTTWZApiManager field of a TtwzMsgService from a Provider. This can happen through
 * an instance made by create and its injectMembers, or through the static
 * injectUserTTWZApiManager. Each call asks the provider for an instance with get.
 */
package com.qualerix.halfoff.service;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TtwzMsgService_MembersInjector implements MembersInjector<TtwzMsgService> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public TtwzMsgService_MembersInjector(Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<TtwzMsgService> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new TtwzMsgService_MembersInjector(userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(TtwzMsgService instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this makes no null check, so a null instance fails only after the
   * provider has already been asked.
   */
  public static void injectUserTTWZApiManager(TtwzMsgService instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
