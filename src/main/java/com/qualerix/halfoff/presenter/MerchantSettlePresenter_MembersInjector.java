/*
 * Assigns MerchantSettlePresenter's API-manager field from a provider. injectMembers does this for
 * each instance the factory builds, and a static helper assigns the same field on its own.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantSettlePresenter_MembersInjector
    implements MembersInjector<MerchantSettlePresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public MerchantSettlePresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<MerchantSettlePresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new MerchantSettlePresenter_MembersInjector(userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(MerchantSettlePresenter instance) {
    // A null instance fails at once with a NullPointerException instead of failing at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each presenter gets whatever the provider
    // returns at that moment.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, but without the explicit null check.
   */
  public static void injectUserTTWZApiManager(
      MerchantSettlePresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
