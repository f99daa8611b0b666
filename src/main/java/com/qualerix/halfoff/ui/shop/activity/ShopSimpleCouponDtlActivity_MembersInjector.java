/*
 * Puts the presenter into ShopSimpleCouponDtlActivity's mPresenter field from a Provider.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectMPresenter sets the field without that check. Each call takes the presenter from
 * Provider.get.
 */
package com.qualerix.halfoff.ui.shop.activity;

import com.qualerix.halfoff.presenter.ShopCouponDtlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSimpleCouponDtlActivity_MembersInjector implements MembersInjector<ShopSimpleCouponDtlActivity> {
  private final Provider<ShopCouponDtlPresenter> mPresenterProvider;

  public ShopSimpleCouponDtlActivity_MembersInjector(
      Provider<ShopCouponDtlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopSimpleCouponDtlActivity> create(
      Provider<ShopCouponDtlPresenter> mPresenterProvider) {
    return new ShopSimpleCouponDtlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopSimpleCouponDtlActivity instance) {
    if (instance == null) {
      // Fails at once rather than later, when the activity first uses mPresenter.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ShopSimpleCouponDtlActivity instance,
      Provider<ShopCouponDtlPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
