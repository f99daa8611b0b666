/*
 * Sets AddOrChangeBankCardPresenter's four injected fields after construction: the user and common
 * api managers and the account and user preferences. The presenter's factory calls injectMembers
 * on each new instance. Each field takes its value from its own provider's get() at injection
 * time, so whether presenters share an instance depends on how those providers are bound.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrChangeBankCardPresenter_MembersInjector
    implements MembersInjector<AddOrChangeBankCardPresenter> {
  /**
   * Supplies the manager used for setBankAccount.
   */
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  /**
   * Supplies the manager used for getSysParam and sendSMSRequest.
   */
  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  /**
   * Supplies the preference whose uId keys the system parameter request.
   */
  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  /**
   * Supplies the preference whose phone number receives the SMS code.
   */
  private final Provider<TtwzUserPreference> ttwzUserPreferenceProvider;

  public AddOrChangeBankCardPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
    this.ttwzUserPreferenceProvider = ttwzUserPreferenceProvider;
  }

  public static MembersInjector<AddOrChangeBankCardPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    return new AddOrChangeBankCardPresenter_MembersInjector(
        userTTWZApiManagerProvider,
        commonTTWZApiManagerProvider,
        ttwzAccountPreferenceProvider,
        ttwzUserPreferenceProvider);
  }

  @Override
  public void injectMembers(AddOrChangeBankCardPresenter instance) {
    // A null instance fails at once with an exception instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All four fields are set in one pass, and no field is skipped when its provider returns null.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }

  /**
   * Each static inject method sets a single field from a provider passed per call and skips
   * injectMembers' null check, so a null instance fails on the field write.
   */
  public static void injectUserTTWZApiManager(
      AddOrChangeBankCardPresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      AddOrChangeBankCardPresenter instance,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectTtwzAccountPreference(
      AddOrChangeBankCardPresenter instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectTtwzUserPreference(
      AddOrChangeBankCardPresenter instance,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }
}
