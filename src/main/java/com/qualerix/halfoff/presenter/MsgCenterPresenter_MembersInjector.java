/*
 * Sets the two @Inject fields of a MsgCenterPresenter, the API manager and the user preference,
 * from their providers. injectMembers sets both and rejects a null presenter with a
 * NullPointerException; the static helpers each set one field from a provider passed in.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgCenterPresenter_MembersInjector implements MembersInjector<MsgCenterPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;
  private final Provider<TtwzUserPreference> ttwzUserPreferenceProvider;

  public MsgCenterPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.ttwzUserPreferenceProvider = ttwzUserPreferenceProvider;
  }

  @Override
  public void injectMembers(MsgCenterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before onInitSubscribe, which reads the preference and starts a list
    // request.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }

  public static MembersInjector<MsgCenterPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    return new MsgCenterPresenter_MembersInjector(userTTWZApiManagerProvider, ttwzUserPreferenceProvider);
  }

  /**
   * Sets only userTTWZApiManager on an existing presenter.
   */
  public static void injectUserTTWZApiManager(MsgCenterPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectTtwzUserPreference(MsgCenterPresenter instance, Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }
}
