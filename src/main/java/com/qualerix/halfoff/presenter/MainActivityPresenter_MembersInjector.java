/*
 * Fills the five dependency fields of a MainActivityPresenter from providers held since
 * construction. The constructor or create stores the providers, and injectMembers later calls
 * get() on each and assigns the result straight into the presenter's fields, so those fields must
 * stay visible within this package. The static inject methods set one field from a provider passed
 * in, without using the stored ones. Whether presenters share an instance depends only on what
 * each provider's get() returns.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.businessmodel.preferences.TtwzWelcomePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MainActivityPresenter_MembersInjector implements MembersInjector<MainActivityPresenter> {
  /**
   * Each provider is kept unresolved until injection time, so its get() runs once per
   * injectMembers call rather than once per injector.
   */
  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  private final Provider<TtwzUserPreference> ttwzUserPreferenceProvider;

  private final Provider<TtwzWelcomePreference> ttwzWelcomePreferenceProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  /**
   * Takes the five providers in the same order that create accepts them; swapping two of the
   * same-typed preference providers would not be caught at compile time only if their types
   * matched, so the order here must match the fields.
   */
  public MainActivityPresenter_MembersInjector(
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider,
      Provider<TtwzWelcomePreference> ttwzWelcomePreferenceProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
    this.ttwzUserPreferenceProvider = ttwzUserPreferenceProvider;
    this.ttwzWelcomePreferenceProvider = ttwzWelcomePreferenceProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<MainActivityPresenter> create(
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider,
      Provider<TtwzWelcomePreference> ttwzWelcomePreferenceProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    return new MainActivityPresenter_MembersInjector(
        ttwzAccountPreferenceProvider,
        ttwzUserPreferenceProvider,
        ttwzWelcomePreferenceProvider,
        userTTWZApiManagerProvider,
        commonTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(MainActivityPresenter instance) {
    // Rejects a null presenter before any provider is asked for a value, so a failed call has no
    // side effects on the providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; if a provider's get() throws, the fields after it
    // are left unset.
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
    instance.ttwzWelcomePreference = ttwzWelcomePreferenceProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  /**
   * Sets only the account preference field, resolving the given provider now; the static methods
   * below follow the same one-field pattern.
   */
  public static void injectTtwzAccountPreference(MainActivityPresenter instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectTtwzUserPreference(MainActivityPresenter instance,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }

  public static void injectTtwzWelcomePreference(MainActivityPresenter instance,
      Provider<TtwzWelcomePreference> ttwzWelcomePreferenceProvider) {
    instance.ttwzWelcomePreference = ttwzWelcomePreferenceProvider.get();
  }

  public static void injectUserTTWZApiManager(MainActivityPresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectCommonTTWZApiManager(MainActivityPresenter instance,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }
}
