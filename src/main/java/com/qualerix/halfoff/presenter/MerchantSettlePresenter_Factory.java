/*
 * Builds MerchantSettlePresenter instances for Dagger. get() constructs the presenter with a view
 * taken from the provider, then passes it through the members injector so that its field
 * dependencies are set before it is returned. create() is a static shortcut for the constructor.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.MerchantSettleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MerchantSettlePresenter_Factory implements Factory<MerchantSettlePresenter> {
  private final MembersInjector<MerchantSettlePresenter> merchantSettlePresenterMembersInjector;

  private final Provider<MerchantSettleContract.View> viewProvider;

  public MerchantSettlePresenter_Factory(
      MembersInjector<MerchantSettlePresenter> merchantSettlePresenterMembersInjector,
      Provider<MerchantSettleContract.View> viewProvider) {
    this.merchantSettlePresenterMembersInjector = merchantSettlePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MerchantSettlePresenter get() {
    // Construction comes first and field injection second; the instance returned is the same one
    // the injector filled.
    return MembersInjectors.injectMembers(
        merchantSettlePresenterMembersInjector,
        new MerchantSettlePresenter(viewProvider.get()));
  }

  /**
   * Takes the same two arguments as the constructor and passes them on unchanged.
   */
  public static Factory<MerchantSettlePresenter> create(
      MembersInjector<MerchantSettlePresenter> merchantSettlePresenterMembersInjector,
      Provider<MerchantSettleContract.View> viewProvider) {
    return new MerchantSettlePresenter_Factory(merchantSettlePresenterMembersInjector, viewProvider);
  }
}
