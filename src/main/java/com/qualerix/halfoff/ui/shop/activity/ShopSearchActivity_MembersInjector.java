/*
 * Fills ShopSearchActivity's presenter field from a Provider. create wraps the provider,
 * injectMembers rejects a null activity before assigning a fresh presenterProvider.get() result,
 * and the static injectPresenter performs the same assignment without the null check.
 */
package com.qualerix.halfoff.ui.shop.activity;

import com.qualerix.halfoff.presenter.ShopSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSearchActivity_MembersInjector implements MembersInjector<ShopSearchActivity> {
  private final Provider<ShopSearchPresenter> presenterProvider;

  public ShopSearchActivity_MembersInjector(Provider<ShopSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopSearchActivity> create(
      Provider<ShopSearchPresenter> presenterProvider) {
    return new ShopSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() anew, so whether the presenter is shared depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ShopSearchActivity instance, Provider<ShopSearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
