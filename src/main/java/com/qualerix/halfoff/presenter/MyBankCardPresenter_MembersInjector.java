/*
 * Fills the three injected fields of a MyBankCardPresenter from Dagger providers. injectMembers
 * rejects a null target and then assigns every field from its own provider's get(). The static
 * inject methods each set a single field from a provider passed in by the caller, so they need no
 * injector instance. The assignments write the presenter's fields directly, so those fields must
 * not be private.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankCardPresenter_MembersInjector
    implements MembersInjector<MyBankCardPresenter> {
  /**
   * The providers are held rather than their values, so a fresh get() runs on every injection;
   * whether that returns a shared or a new object depends on how each provider was bound.
   */
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<TtwzUserPreference> ttwzUserPreferenceProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  public MyBankCardPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.ttwzUserPreferenceProvider = ttwzUserPreferenceProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
  }

  public static MembersInjector<MyBankCardPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    return new MyBankCardPresenter_MembersInjector(
        userTTWZApiManagerProvider, ttwzUserPreferenceProvider, commonTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(MyBankCardPresenter instance) {
    // Failing here names the real cause, instead of letting a later dereference of the presenter
    // fail somewhere less clear.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned one after another with no rollback, so if a provider throws, the
    // fields assigned before it stay set.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  /**
   * Sets only this one field, leaving the other two as they are on the instance.
   */
  public static void injectUserTTWZApiManager(
      MyBankCardPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectTtwzUserPreference(
      MyBankCardPresenter instance, Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      MyBankCardPresenter instance, Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }
}
