/*
 * Dagger members injector for ShopListActivity. It keeps a ShopTypePresenter provider and writes
 * its value into the activity's package-visible shopTypePresenter field.
 */
package com.qualerix.halfoff.ui.shop.activity;

import com.qualerix.halfoff.presenter.ShopTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopListActivity_MembersInjector implements MembersInjector<ShopListActivity> {
  private final Provider<ShopTypePresenter> shopTypePresenterProvider;

  public ShopListActivity_MembersInjector(Provider<ShopTypePresenter> shopTypePresenterProvider) {
    this.shopTypePresenterProvider = shopTypePresenterProvider;
  }

  public static MembersInjector<ShopListActivity> create(
      Provider<ShopTypePresenter> shopTypePresenterProvider) {
    return new ShopListActivity_MembersInjector(shopTypePresenterProvider);
  }

  @Override
  public void injectMembers(ShopListActivity instance) {
    // A null activity makes injectMembers throw NullPointerException. The static
    // injectShopTypePresenter does the same assignment without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shopTypePresenter = shopTypePresenterProvider.get();
  }

  public static void injectShopTypePresenter(
      ShopListActivity instance, Provider<ShopTypePresenter> shopTypePresenterProvider) {
    instance.shopTypePresenter = shopTypePresenterProvider.get();
  }
}
