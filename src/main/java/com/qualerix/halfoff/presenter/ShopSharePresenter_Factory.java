/*
 * Supplies ShopSharePresenter instances for Dagger. Each get() builds a new presenter from the
 * view its provider returns, then fills the presenter's injected fields through the members
 * injector before returning it. Callers therefore never receive a presenter without its API
 * managers and account preference.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.ShopShareContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopSharePresenter_Factory implements Factory<ShopSharePresenter> {
  private final MembersInjector<ShopSharePresenter> shopSharePresenterMembersInjector;

  private final Provider<ShopShareContract.View> viewProvider;

  public ShopSharePresenter_Factory(
      MembersInjector<ShopSharePresenter> shopSharePresenterMembersInjector,
      Provider<ShopShareContract.View> viewProvider) {
    this.shopSharePresenterMembersInjector = shopSharePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShopSharePresenter get() {
    // Construction comes first because the injector sets fields on an existing instance.
    return MembersInjectors.injectMembers(
        shopSharePresenterMembersInjector, new ShopSharePresenter(viewProvider.get()));
  }

  public static Factory<ShopSharePresenter> create(
      MembersInjector<ShopSharePresenter> shopSharePresenterMembersInjector,
      Provider<ShopShareContract.View> viewProvider) {
    return new ShopSharePresenter_Factory(shopSharePresenterMembersInjector, viewProvider);
  }
}
