/*
 * Sets the account preference field of a WelcomePresenter from a provider. This happens either
 * through injectMembers, which first rejects a null instance, or through the static helper, which
 * takes the provider as an argument and skips the null check.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomePresenter_MembersInjector
    implements MembersInjector<WelcomePresenter> {
  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  public WelcomePresenter_MembersInjector(
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
  }

  public static MembersInjector<WelcomePresenter> create(
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    return new WelcomePresenter_MembersInjector(ttwzAccountPreferenceProvider);
  }

  @Override
  public void injectMembers(WelcomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so each presenter gets whatever instance the
    // provider returns at that moment.
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectTtwzAccountPreference(
      WelcomePresenter instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }
}
