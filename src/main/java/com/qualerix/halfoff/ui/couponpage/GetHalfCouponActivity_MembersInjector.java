/*
 * Sets the activity's two injected fields from Dagger providers. injectMembers rejects a null
 * instance and then asks each provider once per call, so the provider's scope decides whether a
 * shared or a fresh object arrives. The static helpers do the same for one field each.
 */
package com.qualerix.halfoff.ui.couponpage;

import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.presenter.GetHalfCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetHalfCouponActivity_MembersInjector
    implements MembersInjector<GetHalfCouponActivity> {
  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;
  private final Provider<GetHalfCouponPresenter> mPresenterProvider;

  public GetHalfCouponActivity_MembersInjector(
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<GetHalfCouponPresenter> mPresenterProvider) {
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GetHalfCouponActivity> create(
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<GetHalfCouponPresenter> mPresenterProvider) {
    return new GetHalfCouponActivity_MembersInjector(
        ttwzAccountPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GetHalfCouponActivity instance) {
    // Fails fast with an explicit message rather than on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectTtwzAccountPreference(
      GetHalfCouponActivity instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectMPresenter(
      GetHalfCouponActivity instance, Provider<GetHalfCouponPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
