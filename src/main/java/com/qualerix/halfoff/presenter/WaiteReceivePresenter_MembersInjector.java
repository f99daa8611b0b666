/*
 * Fills WaiteReceivePresenter's two package-private dependency fields from providers. It sets both
 * together in injectMembers, or one at a time through the static helpers, which take the provider
 * to read from as an argument.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiteReceivePresenter_MembersInjector
    implements MembersInjector<WaiteReceivePresenter> {
  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<TtwzAccountPreference> accountPreferenceProvider;

  public WaiteReceivePresenter_MembersInjector(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider) {
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.accountPreferenceProvider = accountPreferenceProvider;
  }

  public static MembersInjector<WaiteReceivePresenter> create(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider) {
    return new WaiteReceivePresenter_MembersInjector(
        commonTTWZApiManagerProvider, accountPreferenceProvider);
  }

  @Override
  public void injectMembers(WaiteReceivePresenter instance) {
    // A null instance throws NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called on every injection; whether that yields a shared or a fresh
    // object depends on how the provider is bound.
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.accountPreference = accountPreferenceProvider.get();
  }

  /**
   * Overwrites only this field and leaves accountPreference as it was.
   */
  public static void injectCommonTTWZApiManager(
      WaiteReceivePresenter instance, Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  /**
   * Like the helper above, this sets only accountPreference from the provider passed in.
   */
  public static void injectAccountPreference(
      WaiteReceivePresenter instance, Provider<TtwzAccountPreference> accountPreferenceProvider) {
    instance.accountPreference = accountPreferenceProvider.get();
  }
}
