/*
 * Fills BrokerageReckoningFragment.mPresenter from a Provider so that a Dagger component can
 * inject it. It can reach the field because the field is package-private and this class shares its
 * package.
 */
package com.qualerix.halfoff.ui.mybrokerage.fragment;

import com.qualerix.halfoff.presenter.BrokerageReckoningPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrokerageReckoningFragment_MembersInjector implements MembersInjector<BrokerageReckoningFragment> {
  private final Provider<BrokerageReckoningPresenter> mPresenterProvider;

  public BrokerageReckoningFragment_MembersInjector(
      Provider<BrokerageReckoningPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrokerageReckoningFragment> create(
      Provider<BrokerageReckoningPresenter> mPresenterProvider) {
    return new BrokerageReckoningFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrokerageReckoningFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, and whether it returns a fresh or shared presenter depends on
    // the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets the same field as injectMembers, but without the null check.
   */
  public static void injectMPresenter(BrokerageReckoningFragment instance,
      Provider<BrokerageReckoningPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
