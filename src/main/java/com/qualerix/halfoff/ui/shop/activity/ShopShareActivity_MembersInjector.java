/*
 * Sets the activity's presenter field from a Provider. injectMembers rejects a null activity and
 * then takes one presenter from the provider on each call. The static injectMPresenter does the
 * same assignment without the null check. Whether each get gives a new or a shared presenter
 * depends on the provider's scope.
 */
package com.qualerix.halfoff.ui.shop.activity;

import com.qualerix.halfoff.presenter.ShopSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopShareActivity_MembersInjector implements MembersInjector<ShopShareActivity> {
  private final Provider<ShopSharePresenter> mPresenterProvider;

  public ShopShareActivity_MembersInjector(Provider<ShopSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopShareActivity> create(
      Provider<ShopSharePresenter> mPresenterProvider) {
    return new ShopShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopShareActivity instance) {
    // A null activity fails here with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ShopShareActivity instance, Provider<ShopSharePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
