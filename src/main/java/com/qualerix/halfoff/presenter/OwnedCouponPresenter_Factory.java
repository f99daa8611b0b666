/*
 * Builds OwnedCouponPresenter instances for Dagger. get() constructs a new presenter with the view
 * taken from viewProvider, then passes it through the members injector so its injected fields are
 * set before it is returned. Nothing is cached, so each call yields a separate presenter.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.OwnedCouponContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OwnedCouponPresenter_Factory implements Factory<OwnedCouponPresenter> {
  private final MembersInjector<OwnedCouponPresenter> ownedCouponPresenterMembersInjector;

  private final Provider<OwnedCouponContract.View> viewProvider;

  public OwnedCouponPresenter_Factory(
      MembersInjector<OwnedCouponPresenter> ownedCouponPresenterMembersInjector,
      Provider<OwnedCouponContract.View> viewProvider) {
    this.ownedCouponPresenterMembersInjector = ownedCouponPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public OwnedCouponPresenter get() {
    // Construction happens before field injection, so the injected fields are still unset while
    // the presenter's constructor runs.
    return MembersInjectors.injectMembers(
        ownedCouponPresenterMembersInjector, new OwnedCouponPresenter(viewProvider.get()));
  }

  public static Factory<OwnedCouponPresenter> create(
      MembersInjector<OwnedCouponPresenter> ownedCouponPresenterMembersInjector,
      Provider<OwnedCouponContract.View> viewProvider) {
    return new OwnedCouponPresenter_Factory(ownedCouponPresenterMembersInjector, viewProvider);
  }
}
