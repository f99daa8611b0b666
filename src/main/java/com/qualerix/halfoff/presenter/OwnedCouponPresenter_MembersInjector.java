/*
 * Fills the two injected fields of an OwnedCouponPresenter, the API manager and the account
 * preference, from their providers. injectMembers sets both on a finished instance, and the
 * factory calls it right after construction. Each static inject method sets one field from
 * whatever provider is passed in.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnedCouponPresenter_MembersInjector
    implements MembersInjector<OwnedCouponPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  public OwnedCouponPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
  }

  public static MembersInjector<OwnedCouponPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    return new OwnedCouponPresenter_MembersInjector(
        userTTWZApiManagerProvider, ttwzAccountPreferenceProvider);
  }

  @Override
  public void injectMembers(OwnedCouponPresenter instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection. Whether it hands back a shared or a fresh
    // object depends on how that provider is bound.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectUserTTWZApiManager(
      OwnedCouponPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectTtwzAccountPreference(
      OwnedCouponPresenter instance, Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }
}
