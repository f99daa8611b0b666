/*
 * Dagger MembersInjector that fills ShopDtlActivity's two injected fields, a BranchDtlPresenter
 * and a TtwzAccountPreference, from providers given at construction. injectMembers sets both
 * fields in one call, and each static inject method sets one field from the provider passed in.
 * Each call asks its provider again, so the provider's binding decides whether the activity gets a
 * shared instance or a new one.
 */
package com.qualerix.halfoff.ui.shop.activity;

import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.presenter.BranchDtlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDtlActivity_MembersInjector implements MembersInjector<ShopDtlActivity> {

  private final Provider<BranchDtlPresenter> mPresenterProvider;
  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  public ShopDtlActivity_MembersInjector(Provider<BranchDtlPresenter> mPresenterProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
  }

  public static MembersInjector<ShopDtlActivity> create(Provider<BranchDtlPresenter> mPresenterProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    return new ShopDtlActivity_MembersInjector(mPresenterProvider, ttwzAccountPreferenceProvider);
  }

  @Override
  public void injectMembers(ShopDtlActivity instance) {
    if (instance == null) {
      // A null instance is rejected before any provider is asked, with a message that names the
      // cause.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance for null.
   */
  public static void injectMPresenter(ShopDtlActivity instance,
      Provider<BranchDtlPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectTtwzAccountPreference(ShopDtlActivity instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }
}
