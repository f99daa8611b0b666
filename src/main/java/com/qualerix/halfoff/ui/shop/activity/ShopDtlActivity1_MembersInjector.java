/*
 * Gives a ShopDtlActivity1 instance its presenter by taking a fresh value from the supplied
 * provider each time injection runs.
 */
package com.qualerix.halfoff.ui.shop.activity;

import com.qualerix.halfoff.presenter.ShopDtlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDtlActivity1_MembersInjector implements MembersInjector<ShopDtlActivity1> {
  private final Provider<ShopDtlPresenter> shopDtlPresenterProvider;

  public ShopDtlActivity1_MembersInjector(Provider<ShopDtlPresenter> shopDtlPresenterProvider) {
    this.shopDtlPresenterProvider = shopDtlPresenterProvider;
  }

  public static MembersInjector<ShopDtlActivity1> create(
      Provider<ShopDtlPresenter> shopDtlPresenterProvider) {
    return new ShopDtlActivity1_MembersInjector(shopDtlPresenterProvider);
  }

  @Override
  public void injectMembers(ShopDtlActivity1 instance) {
    // Rejects a null activity with a NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shopDtlPresenter = shopDtlPresenterProvider.get();
  }

  /**
   * Static form of the same assignment; unlike injectMembers it does not check the instance for
   * null.
   */
  public static void injectShopDtlPresenter(ShopDtlActivity1 instance,
      Provider<ShopDtlPresenter> shopDtlPresenterProvider) {
    instance.shopDtlPresenter = shopDtlPresenterProvider.get();
  }
}
