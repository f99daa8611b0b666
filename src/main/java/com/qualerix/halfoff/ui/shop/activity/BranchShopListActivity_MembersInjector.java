/*
 * Injects BranchShopListActivity's presenter. injectMembers takes a value from the provider and
 * writes it into the activity's mPresenter field. That field therefore has to be non-private to be
 * reachable from this class in the same package.
 */
package com.qualerix.halfoff.ui.shop.activity;

import com.qualerix.halfoff.presenter.BranchShopListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BranchShopListActivity_MembersInjector
    implements MembersInjector<BranchShopListActivity> {
  private final Provider<BranchShopListPresenter> mPresenterProvider;

  public BranchShopListActivity_MembersInjector(
      Provider<BranchShopListPresenter> mPresenterProvider) {
    // The provider is asked only at injection time, not here.
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BranchShopListActivity> create(
      Provider<BranchShopListPresenter> mPresenterProvider) {
    return new BranchShopListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BranchShopListActivity instance) {
    // Rejects a null activity before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the field from the given provider without the null check.
   */
  public static void injectMPresenter(
      BranchShopListActivity instance, Provider<BranchShopListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
