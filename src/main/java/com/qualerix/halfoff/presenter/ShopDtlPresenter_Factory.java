/*
 * Creates a new ShopDtlPresenter on each get() call. The view from viewProvider goes to the
 * constructor, and the members injector then fills the @Inject fields before the instance is
 * returned. create() builds the factory from both inputs.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.ShopDtlContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopDtlPresenter_Factory implements Factory<ShopDtlPresenter> {
  private final MembersInjector<ShopDtlPresenter> shopDtlPresenterMembersInjector;

  private final Provider<ShopDtlContract.View> viewProvider;

  public ShopDtlPresenter_Factory(
      MembersInjector<ShopDtlPresenter> shopDtlPresenterMembersInjector,
      Provider<ShopDtlContract.View> viewProvider) {
    this.shopDtlPresenterMembersInjector = shopDtlPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShopDtlPresenter get() {
    // Field injection runs only after construction, so the presenter cannot use its API managers
    // or preference inside the constructor.
    return MembersInjectors.injectMembers(
        shopDtlPresenterMembersInjector, new ShopDtlPresenter(viewProvider.get()));
  }

  public static Factory<ShopDtlPresenter> create(
      MembersInjector<ShopDtlPresenter> shopDtlPresenterMembersInjector,
      Provider<ShopDtlContract.View> viewProvider) {
    return new ShopDtlPresenter_Factory(shopDtlPresenterMembersInjector, viewProvider);
  }
}
