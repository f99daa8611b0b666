/*
 * Supplies userTTWZApiManager to an already constructed UnSettleAccountsMemberPresenter by writing
 * the package-visible field directly from a provider. injectMembers rejects a null instance with a
 * NullPointerException, while the static injectUserTTWZApiManager makes the same assignment
 * without that check. Each call fetches a value from the provider, so whether instances share one
 * manager depends on that provider.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnSettleAccountsMemberPresenter_MembersInjector
    implements MembersInjector<UnSettleAccountsMemberPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public UnSettleAccountsMemberPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<UnSettleAccountsMemberPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new UnSettleAccountsMemberPresenter_MembersInjector(userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(UnSettleAccountsMemberPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      UnSettleAccountsMemberPresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
