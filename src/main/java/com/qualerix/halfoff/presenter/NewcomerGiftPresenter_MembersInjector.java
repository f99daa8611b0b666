/*
 * Sets the userTTWZApiManager field of an existing NewcomerGiftPresenter from a provider, reading
 * the provider once per injection. injectMembers rejects a null instance with
 * NullPointerException; the static helper sets the field on a given instance without that check.
 * The field is assigned directly, so it must stay visible to this package.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewcomerGiftPresenter_MembersInjector implements MembersInjector<NewcomerGiftPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public NewcomerGiftPresenter_MembersInjector(Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<NewcomerGiftPresenter> create(Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new NewcomerGiftPresenter_MembersInjector(userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(NewcomerGiftPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(NewcomerGiftPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
