/*
 * Creates ShopTypePresenter instances for Dagger. get constructs one from the view provider and
 * then runs the members injector, so the @Inject fields are set before the presenter is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.ShopTypeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopTypePresenter_Factory implements Factory<ShopTypePresenter> {
  private final MembersInjector<ShopTypePresenter> shopTypePresenterMembersInjector;

  private final Provider<ShopTypeContract.View> viewProvider;

  public ShopTypePresenter_Factory(
      MembersInjector<ShopTypePresenter> shopTypePresenterMembersInjector,
      Provider<ShopTypeContract.View> viewProvider) {
    this.shopTypePresenterMembersInjector = shopTypePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  /**
   * A new presenter on every call, already fully injected when the caller receives it.
   */
  @Override
  public ShopTypePresenter get() {
    return MembersInjectors.injectMembers(
        shopTypePresenterMembersInjector, new ShopTypePresenter(viewProvider.get()));
  }

  /**
   * Only wraps both arguments in a new factory.
   */
  public static Factory<ShopTypePresenter> create(
      MembersInjector<ShopTypePresenter> shopTypePresenterMembersInjector,
      Provider<ShopTypeContract.View> viewProvider) {
    return new ShopTypePresenter_Factory(shopTypePresenterMembersInjector, viewProvider);
  }
}
