/*
 * Builds a UserCouponDtPresenter on request. get() creates it with the view from viewProvider,
 * then runs the members injector on it, so both API manager fields are set before the presenter is
 * handed out. The constructor and create only store the two dependencies, and each get() call
 * builds a new presenter.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.UserCouponDtlContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCouponDtPresenter_Factory implements Factory<UserCouponDtPresenter> {
  private final MembersInjector<UserCouponDtPresenter>
      userCouponDtPresenterMembersInjector;

  private final Provider<UserCouponDtlContract.View> viewProvider;

  public UserCouponDtPresenter_Factory(
      MembersInjector<UserCouponDtPresenter> userCouponDtPresenterMembersInjector,
      Provider<UserCouponDtlContract.View> viewProvider) {
    this.userCouponDtPresenterMembersInjector = userCouponDtPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserCouponDtPresenter get() {
    return MembersInjectors.injectMembers(
        userCouponDtPresenterMembersInjector, new UserCouponDtPresenter(viewProvider.get()));
  }

  public static Factory<UserCouponDtPresenter> create(
      MembersInjector<UserCouponDtPresenter> userCouponDtPresenterMembersInjector,
      Provider<UserCouponDtlContract.View> viewProvider) {
    return new UserCouponDtPresenter_Factory(userCouponDtPresenterMembersInjector, viewProvider);
  }
}
