/*
 * Creates UsedCouponListPresenter instances by calling its constructor with a view from
 * viewProvider, then running the members injector on the result. The constructor therefore sees
 * the view but not userTTWZApiManager, which is set afterwards. The static create method only
 * wraps the constructor.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.UsedCouponListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UsedCouponListPresenter_Factory implements Factory<UsedCouponListPresenter> {
  private final MembersInjector<UsedCouponListPresenter> usedCouponListPresenterMembersInjector;

  private final Provider<UsedCouponListContract.View> viewProvider;

  public UsedCouponListPresenter_Factory(
      MembersInjector<UsedCouponListPresenter> usedCouponListPresenterMembersInjector,
      Provider<UsedCouponListContract.View> viewProvider) {
    this.usedCouponListPresenterMembersInjector = usedCouponListPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UsedCouponListPresenter get() {
    // Returns a new presenter on every call, each with its own view from viewProvider.
    return MembersInjectors.injectMembers(
        usedCouponListPresenterMembersInjector, new UsedCouponListPresenter(viewProvider.get()));
  }

  public static Factory<UsedCouponListPresenter> create(
      MembersInjector<UsedCouponListPresenter> usedCouponListPresenterMembersInjector,
      Provider<UsedCouponListContract.View> viewProvider) {
    return new UsedCouponListPresenter_Factory(
        usedCouponListPresenterMembersInjector, viewProvider);
  }
}
