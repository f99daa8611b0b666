/*
 * Supplies InvalidCouponPresenter instances to Dagger. get builds one around the view from
 * viewProvider, then lets the members injector assign userTTWZApiManager before returning it.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.InvalidCouponContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvalidCouponPresenter_Factory implements Factory<InvalidCouponPresenter> {
  private final MembersInjector<InvalidCouponPresenter> invalidCouponPresenterMembersInjector;

  private final Provider<InvalidCouponContract.View> viewProvider;

  public InvalidCouponPresenter_Factory(
      MembersInjector<InvalidCouponPresenter> invalidCouponPresenterMembersInjector,
      Provider<InvalidCouponContract.View> viewProvider) {
    this.invalidCouponPresenterMembersInjector = invalidCouponPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public InvalidCouponPresenter get() {
    // Each get returns a fresh presenter starting at page 1, so list position is not shared
    // between presenters built here.
    return MembersInjectors.injectMembers(
        invalidCouponPresenterMembersInjector, new InvalidCouponPresenter(viewProvider.get()));
  }

  public static Factory<InvalidCouponPresenter> create(
      MembersInjector<InvalidCouponPresenter> invalidCouponPresenterMembersInjector,
      Provider<InvalidCouponContract.View> viewProvider) {
    return new InvalidCouponPresenter_Factory(invalidCouponPresenterMembersInjector, viewProvider);
  }
}
