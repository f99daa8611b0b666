/*
 * Builds a ShopListPresenter on each get(). The view comes from the provider and goes to the
 * constructor, then the members injector fills the field-injected dependencies before the instance
 * is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.ShopListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopListPresenter_Factory implements Factory<ShopListPresenter> {
  private final MembersInjector<ShopListPresenter> shopListPresenterMembersInjector;

  private final Provider<ShopListContract.View> viewProvider;

  public ShopListPresenter_Factory(
      MembersInjector<ShopListPresenter> shopListPresenterMembersInjector,
      Provider<ShopListContract.View> viewProvider) {
    this.shopListPresenterMembersInjector = shopListPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShopListPresenter get() {
    // Construction comes before field injection, so the injected fields are still null inside the
    // constructor.
    return MembersInjectors.injectMembers(
        shopListPresenterMembersInjector, new ShopListPresenter(viewProvider.get()));
  }

  public static Factory<ShopListPresenter> create(
      MembersInjector<ShopListPresenter> shopListPresenterMembersInjector,
      Provider<ShopListContract.View> viewProvider) {
    return new ShopListPresenter_Factory(shopListPresenterMembersInjector, viewProvider);
  }
}
