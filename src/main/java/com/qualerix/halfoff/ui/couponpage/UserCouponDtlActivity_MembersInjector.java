/*
 * Fills the presenter field of a UserCouponDtlActivity from a Provider, either through
 * injectMembers, which rejects a null instance, or through the static injectPresenter, which has
 * no null check. Each call takes a new get() from the provider, so whether the presenter is shared
 * depends on the provider's scope.
 */
package com.qualerix.halfoff.ui.couponpage;

import com.qualerix.halfoff.presenter.UserCouponDtPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCouponDtlActivity_MembersInjector implements MembersInjector<UserCouponDtlActivity> {
  private final Provider<UserCouponDtPresenter> presenterProvider;

  public UserCouponDtlActivity_MembersInjector(Provider<UserCouponDtPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserCouponDtlActivity> create(
      Provider<UserCouponDtPresenter> presenterProvider) {
    return new UserCouponDtlActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserCouponDtlActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(UserCouponDtlActivity instance,
      Provider<UserCouponDtPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
