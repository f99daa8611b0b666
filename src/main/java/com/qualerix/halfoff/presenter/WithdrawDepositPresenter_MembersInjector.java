/*
 * Fills the four injectable fields of a WithdrawDepositPresenter: the user API manager, the common
 * API manager, the account preference and the user preference. injectMembers rejects a null
 * instance, then sets all four, each from its own provider, in declaration order. The four static
 * helpers each set one field from a provider the caller passes in, without the null check. The
 * providers are held in final fields set once by the constructor, which the static create method
 * calls.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDepositPresenter_MembersInjector
    implements MembersInjector<WithdrawDepositPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  private final Provider<TtwzUserPreference> userPreferenceProvider;

  public WithdrawDepositPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> userPreferenceProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  /**
   * The arguments pass straight through to the constructor in the same order; the injector itself
   * holds no other state.
   */
  public static MembersInjector<WithdrawDepositPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> userPreferenceProvider) {
    return new WithdrawDepositPresenter_MembersInjector(
        userTTWZApiManagerProvider,
        commonTTWZApiManagerProvider,
        ttwzAccountPreferenceProvider,
        userPreferenceProvider);
  }

  @Override
  public void injectMembers(WithdrawDepositPresenter instance) {
    // A null instance is rejected with an explicit message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh call to its provider. On the presenter, userTTWZApiManager sends the
    // withdrawal request and commonTTWZApiManager sends the SMS code request.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
    // userPreference supplies the phone number that submitWithdrawForm requires before any request
    // is made.
    instance.userPreference = userPreferenceProvider.get();
  }

  /**
   * The static helpers do no null check, so a null instance fails on the field write instead.
   */
  public static void injectUserTTWZApiManager(
      WithdrawDepositPresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      WithdrawDepositPresenter instance,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectTtwzAccountPreference(
      WithdrawDepositPresenter instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectUserPreference(
      WithdrawDepositPresenter instance,
      Provider<TtwzUserPreference> userPreferenceProvider) {
    instance.userPreference = userPreferenceProvider.get();
  }
}
