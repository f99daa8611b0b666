/*
 * Fills userTTWZApiManager on a UsedCouponListPresenter after construction by assigning the field
 * directly from a provider value. injectMembers throws NullPointerException for a null instance,
 * whereas the static injectUserTTWZApiManager makes the same assignment with no such check. Both
 * ask the provider again on every call.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsedCouponListPresenter_MembersInjector
    implements MembersInjector<UsedCouponListPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public UsedCouponListPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<UsedCouponListPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new UsedCouponListPresenter_MembersInjector(userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(UsedCouponListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      UsedCouponListPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
