/*
 * Creates a ShopSearchPresenter on each get(). It passes the provider's view to the constructor,
 * then runs the members injector over the new instance before returning it.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.ShopSearchContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopSearchPresenter_Factory implements Factory<ShopSearchPresenter> {
  private final MembersInjector<ShopSearchPresenter> shopSearchPresenterMembersInjector;

  private final Provider<ShopSearchContract.View> viewProvider;

  public ShopSearchPresenter_Factory(
      MembersInjector<ShopSearchPresenter> shopSearchPresenterMembersInjector,
      Provider<ShopSearchContract.View> viewProvider) {
    this.shopSearchPresenterMembersInjector = shopSearchPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShopSearchPresenter get() {
    // A fresh presenter is built each time. Its three injected fields are set only after the
    // constructor returns, so the constructor cannot rely on them.
    return MembersInjectors.injectMembers(
        shopSearchPresenterMembersInjector, new ShopSearchPresenter(viewProvider.get()));
  }

  public static Factory<ShopSearchPresenter> create(
      MembersInjector<ShopSearchPresenter> shopSearchPresenterMembersInjector,
      Provider<ShopSearchContract.View> viewProvider) {
    return new ShopSearchPresenter_Factory(shopSearchPresenterMembersInjector, viewProvider);
  }
}
