/*
 * Sets the presenter field of OwnedCouponPageFragment from a Provider, giving Dagger the
 * MembersInjector that the fragment's component uses in its inject method; each injectMembers call
 * takes one value from the provider.
 */
package com.qualerix.halfoff.ui.couponpage.fragment;

import com.qualerix.halfoff.presenter.OwnedCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnedCouponPageFragment_MembersInjector implements MembersInjector<OwnedCouponPageFragment> {
  private final Provider<OwnedCouponPresenter> presenterProvider;

  public OwnedCouponPageFragment_MembersInjector(Provider<OwnedCouponPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OwnedCouponPageFragment instance) {
    // A null fragment fails fast with NullPointerException instead of failing later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<OwnedCouponPageFragment> create(
      Provider<OwnedCouponPresenter> presenterProvider) {
    return new OwnedCouponPageFragment_MembersInjector(presenterProvider);
  }

  /**
   * Static form that fills the same field from a provider, without the null check done in
   * injectMembers.
   */
  public static void injectPresenter(
      OwnedCouponPageFragment instance, Provider<OwnedCouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
