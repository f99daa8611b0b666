/*
 * Sets the API manager and the two preference fields of a MePagePresenter from providers stored at
 * construction. injectMembers resolves each provider at call time and writes the result directly
 * into the presenter's fields, so those fields must stay visible within this package. The static
 * inject methods set one field from a provider passed by the caller. MePagePresenter_Factory calls
 * injectMembers only after the presenter's constructor has run.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MePagePresenter_MembersInjector implements MembersInjector<MePagePresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  private final Provider<TtwzUserPreference> ttwzUserPreferenceProvider;

  public MePagePresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
    this.ttwzUserPreferenceProvider = ttwzUserPreferenceProvider;
  }

  public static MembersInjector<MePagePresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    return new MePagePresenter_MembersInjector(
        userTTWZApiManagerProvider,
        ttwzAccountPreferenceProvider,
        ttwzUserPreferenceProvider);
  }

  @Override
  public void injectMembers(MePagePresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The API manager is assigned first; if a later provider's get() throws, the fields after it
    // stay unset.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }

  /**
   * Sets only the API manager field, resolving the given provider now; the two methods below do
   * the same for the preference fields.
   */
  public static void injectUserTTWZApiManager(MePagePresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectTtwzAccountPreference(MePagePresenter instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectTtwzUserPreference(MePagePresenter instance,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }
}
