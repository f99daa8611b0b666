/*
 * Supplies InvalidCouponDtlPresenter instances to Dagger. It constructs one with the view from
 * viewProvider and hands it to the members injector, which sets shopApiManager before the
 * presenter is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.InvalidCouponDtlContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvalidCouponDtlPresenter_Factory implements Factory<InvalidCouponDtlPresenter> {
  private final MembersInjector<InvalidCouponDtlPresenter>
      invalidCouponDtlPresenterMembersInjector;

  private final Provider<InvalidCouponDtlContract.View> viewProvider;

  public InvalidCouponDtlPresenter_Factory(
      MembersInjector<InvalidCouponDtlPresenter> invalidCouponDtlPresenterMembersInjector,
      Provider<InvalidCouponDtlContract.View> viewProvider) {
    this.invalidCouponDtlPresenterMembersInjector = invalidCouponDtlPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public InvalidCouponDtlPresenter get() {
    // A new presenter is built on every get call, and callers receive it only after the injector
    // has assigned its fields.
    return MembersInjectors.injectMembers(
        invalidCouponDtlPresenterMembersInjector,
        new InvalidCouponDtlPresenter(viewProvider.get()));
  }

  public static Factory<InvalidCouponDtlPresenter> create(
      MembersInjector<InvalidCouponDtlPresenter> invalidCouponDtlPresenterMembersInjector,
      Provider<InvalidCouponDtlContract.View> viewProvider) {
    return new InvalidCouponDtlPresenter_Factory(
        invalidCouponDtlPresenterMembersInjector, viewProvider);
  }
}
