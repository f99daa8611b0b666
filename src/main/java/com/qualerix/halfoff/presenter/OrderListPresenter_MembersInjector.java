/*
 * Fills the two injected fields of an OrderListPresenter from their providers once it has been
 * constructed. injectMembers sets both fields and throws a NullPointerException for a null
 * instance, while each static helper sets a single field. The fields can be assigned directly
 * because they are package-private and this class is in the same package.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListPresenter_MembersInjector implements MembersInjector<OrderListPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  public OrderListPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
  }

  public static MembersInjector<OrderListPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    return new OrderListPresenter_MembersInjector(
        userTTWZApiManagerProvider, ttwzAccountPreferenceProvider);
  }

  @Override
  public void injectMembers(OrderListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every call, so whether presenters share one manager and one
    // preference depends on how those providers are scoped.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectUserTTWZApiManager(
      OrderListPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectTtwzAccountPreference(
      OrderListPresenter instance, Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }
}
