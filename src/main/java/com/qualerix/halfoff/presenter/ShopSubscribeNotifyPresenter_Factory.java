/*
 * Builds ShopSubscribeNotifyPresenter for Dagger. get takes a view from viewProvider and passes it
 * to the constructor, then hands the new object to the members injector, which fills the @Inject
 * fields before the presenter is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.ShopSubscribeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopSubscribeNotifyPresenter_Factory
    implements Factory<ShopSubscribeNotifyPresenter> {
  private final MembersInjector<ShopSubscribeNotifyPresenter>
      shopSubscribeNotifyPresenterMembersInjector;

  private final Provider<ShopSubscribeContract.View> viewProvider;

  public ShopSubscribeNotifyPresenter_Factory(
      MembersInjector<ShopSubscribeNotifyPresenter> shopSubscribeNotifyPresenterMembersInjector,
      Provider<ShopSubscribeContract.View> viewProvider) {
    this.shopSubscribeNotifyPresenterMembersInjector =
        shopSubscribeNotifyPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call creates a new presenter with the provider's current view, and field injection always
   * comes after construction.
   */
  @Override
  public ShopSubscribeNotifyPresenter get() {
    return MembersInjectors.injectMembers(
        shopSubscribeNotifyPresenterMembersInjector,
        new ShopSubscribeNotifyPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that only wraps the two arguments in a new factory.
   */
  public static Factory<ShopSubscribeNotifyPresenter> create(
      MembersInjector<ShopSubscribeNotifyPresenter> shopSubscribeNotifyPresenterMembersInjector,
      Provider<ShopSubscribeContract.View> viewProvider) {
    return new ShopSubscribeNotifyPresenter_Factory(
        shopSubscribeNotifyPresenterMembersInjector, viewProvider);
  }
}
