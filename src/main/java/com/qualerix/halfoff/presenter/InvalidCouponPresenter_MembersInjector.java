/*
 * Fills the userTTWZApiManager field of an InvalidCouponPresenter from a Provider. injectMembers
 * rejects a null presenter before fetching, while the static injectUserTTWZApiManager assigns the
 * field without that check.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvalidCouponPresenter_MembersInjector
    implements MembersInjector<InvalidCouponPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public InvalidCouponPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<InvalidCouponPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new InvalidCouponPresenter_MembersInjector(userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(InvalidCouponPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field must be set before refreshData or loadMoreData runs, since both reach
    // getInvalidCouponData, which calls the manager directly.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      InvalidCouponPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
