/*
 * Sets the three injected fields of a ChangePwdPresenter, the two API managers and the user
 * preference, from providers given at construction. injectMembers fills all three together after a
 * null check, while the static inject methods each fill one field with no such check.
 * ChangePwdPresenter_Factory runs a MembersInjector of this type right after calling the
 * presenter's constructor.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdPresenter_MembersInjector
    implements MembersInjector<ChangePwdPresenter> {
  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<TtwzUserPreference> ttwzUserPreferenceProvider;

  public ChangePwdPresenter_MembersInjector(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.ttwzUserPreferenceProvider = ttwzUserPreferenceProvider;
  }

  public static MembersInjector<ChangePwdPresenter> create(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    return new ChangePwdPresenter_MembersInjector(
        commonTTWZApiManagerProvider, userTTWZApiManagerProvider, ttwzUserPreferenceProvider);
  }

  @Override
  public void injectMembers(ChangePwdPresenter instance) {
    // Null is rejected up front, so a failed call leaves the providers untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection; onInitSubscribe later reads ttwzUserPreference,
    // so if this step is skipped that field stays null and the call throws a NullPointerException.
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }

  /**
   * Single-field setters: each asks its provider for one value and writes one field, leaving the
   * other two as they were.
   */
  public static void injectCommonTTWZApiManager(
      ChangePwdPresenter instance, Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      ChangePwdPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectTtwzUserPreference(
      ChangePwdPresenter instance, Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }
}
