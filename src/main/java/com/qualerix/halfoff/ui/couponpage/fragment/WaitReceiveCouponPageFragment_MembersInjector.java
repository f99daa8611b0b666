/*
 * Fills the two injected fields of WaitReceiveCouponPageFragment, ttwzAccountPreference and
 * mPresenter, from their Providers, so that the fragment's component can inject it in one call.
 * injectMembers takes one value from each provider per call, the preference first. The static
 * helpers let either field be set on its own.
 */
package com.qualerix.halfoff.ui.couponpage.fragment;

import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.presenter.WaiteReceivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitReceiveCouponPageFragment_MembersInjector
    implements MembersInjector<WaitReceiveCouponPageFragment> {
  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  private final Provider<WaiteReceivePresenter> mPresenterProvider;

  public WaitReceiveCouponPageFragment_MembersInjector(
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<WaiteReceivePresenter> mPresenterProvider) {
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WaitReceiveCouponPageFragment instance) {
    // Rejects a null fragment with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WaitReceiveCouponPageFragment> create(
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<WaiteReceivePresenter> mPresenterProvider) {
    return new WaitReceiveCouponPageFragment_MembersInjector(
        ttwzAccountPreferenceProvider, mPresenterProvider);
  }

  /**
   * Each static helper sets one field and skips the null check, so a null instance fails on the
   * field write instead.
   */
  public static void injectTtwzAccountPreference(
      WaitReceiveCouponPageFragment instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectMPresenter(
      WaitReceiveCouponPageFragment instance, Provider<WaiteReceivePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
