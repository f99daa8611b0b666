/*
 * Dagger member injector that sets the fragment's mPresenter field from a provider. It works
 * either on a given instance through injectMembers or through the static injectMPresenter helper.
 * Each injection calls get on the provider once.
 */
package com.qualerix.halfoff.ui.couponloseefficacy.fragment;

import com.qualerix.halfoff.presenter.InvalidCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvalidCouponFragment_MembersInjector implements MembersInjector<InvalidCouponFragment> {
  private final Provider<InvalidCouponPresenter> mPresenterProvider;

  public InvalidCouponFragment_MembersInjector(
      Provider<InvalidCouponPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvalidCouponFragment> create(
      Provider<InvalidCouponPresenter> mPresenterProvider) {
    return new InvalidCouponFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvalidCouponFragment instance) {
    // Only injectMembers rejects a null fragment with a NullPointerException; injectMPresenter has
    // no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      InvalidCouponFragment instance, Provider<InvalidCouponPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
