/*
 * Fills the four injected fields of a MyBrokeragePresenter from Dagger providers. injectMembers
 * rejects a null target and then assigns every field from its own provider's get(). The static
 * inject methods set one field each from a provider passed in by the caller. The presenter's field
 * userPreference is filled from the provider that supplies TtwzUserPreference, while
 * ttwzAccountPreference is filled from the one that supplies TtwzAccountPreference.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBrokeragePresenter_MembersInjector
    implements MembersInjector<MyBrokeragePresenter> {
  /**
   * The providers are kept rather than their values, so every injection calls get() again, and the
   * binding behind each provider decides whether objects are shared.
   */
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  private final Provider<TtwzUserPreference> userPreferenceProvider;

  /**
   * The constructor parameters are in the same order as the fields, so create() must pass them in
   * that order to pair each provider with the right field.
   */
  public MyBrokeragePresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> userPreferenceProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  public static MembersInjector<MyBrokeragePresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> userPreferenceProvider) {
    return new MyBrokeragePresenter_MembersInjector(
        userTTWZApiManagerProvider,
        commonTTWZApiManagerProvider,
        ttwzAccountPreferenceProvider,
        userPreferenceProvider);
  }

  @Override
  public void injectMembers(MyBrokeragePresenter instance) {
    // Rejecting null up front makes the error point at the injection call rather than at a later
    // use of the presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments run one after another, so a provider that throws leaves the earlier fields
    // set and the later ones unset.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
    instance.userPreference = userPreferenceProvider.get();
  }

  public static void injectUserTTWZApiManager(
      MyBrokeragePresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      MyBrokeragePresenter instance, Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectTtwzAccountPreference(
      MyBrokeragePresenter instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  /**
   * This sets only userPreference, which is the field intentToWithdrawDeposit reads for the phone
   * check.
   */
  public static void injectUserPreference(
      MyBrokeragePresenter instance, Provider<TtwzUserPreference> userPreferenceProvider) {
    instance.userPreference = userPreferenceProvider.get();
  }
}
