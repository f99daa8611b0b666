/*
 * Sets ShopListFragment's injected presenter from a Provider. injectMembers rejects a null
 * fragment with NullPointerException, then assigns mPresenter from the provider; the static
 * injectMPresenter does the same assignment without the null check.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import com.qualerix.halfoff.presenter.ShopListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopListFragment_MembersInjector implements MembersInjector<ShopListFragment> {
  private final Provider<ShopListPresenter> mPresenterProvider;

  public ShopListFragment_MembersInjector(Provider<ShopListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopListFragment> create(
      Provider<ShopListPresenter> mPresenterProvider) {
    return new ShopListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the same presenter comes back depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ShopListFragment instance,
      Provider<ShopListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
