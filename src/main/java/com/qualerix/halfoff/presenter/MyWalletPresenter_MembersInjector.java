/*
 * Sets the four field dependencies of MyWalletPresenter from providers for Dagger. The providers
 * themselves are held, not their values, so each injection asks every provider again and the
 * instance gets whatever it returns at that moment. injectMembers fills all four fields in one
 * pass, while each static inject method sets a single field from the provider it is given. Direct
 * assignment works because the fields are package-private and this class shares their package.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletPresenter_MembersInjector
    implements MembersInjector<MyWalletPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<TtwzUserPreference> userPreferenceProvider;

  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  public MyWalletPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzUserPreference> userPreferenceProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
  }

  public static MembersInjector<MyWalletPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzUserPreference> userPreferenceProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    return new MyWalletPresenter_MembersInjector(
        userTTWZApiManagerProvider,
        commonTTWZApiManagerProvider,
        userPreferenceProvider,
        ttwzAccountPreferenceProvider);
  }

  /**
   * Rejects a null instance with a NullPointerException before any provider is called.
   */
  @Override
  public void injectMembers(MyWalletPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.userPreference = userPreferenceProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  /**
   * Each static helper assigns only its own field and, unlike injectMembers, does not check for
   * null, so a null instance fails with a NullPointerException on the assignment.
   */
  public static void injectUserTTWZApiManager(
      MyWalletPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      MyWalletPresenter instance, Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectUserPreference(
      MyWalletPresenter instance, Provider<TtwzUserPreference> userPreferenceProvider) {
    instance.userPreference = userPreferenceProvider.get();
  }

  public static void injectTtwzAccountPreference(
      MyWalletPresenter instance, Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }
}
