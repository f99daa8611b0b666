/*
 * Sets the single @Inject field of BrokerageReckoningPresenter from its provider. injectMembers
 * rejects a null instance. The static helper sets the field without that check. Direct assignment
 * relies on the field being package-private.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrokerageReckoningPresenter_MembersInjector implements MembersInjector<BrokerageReckoningPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public BrokerageReckoningPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<BrokerageReckoningPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new BrokerageReckoningPresenter_MembersInjector(userTTWZApiManagerProvider);}

  @Override
  public void injectMembers(BrokerageReckoningPresenter instance) {
    // Fail fast with a clear message rather than a bare field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection; sharing depends on its binding.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(BrokerageReckoningPresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
