/*
 * Fills AboutUsPresenter's injected api manager field from a provider after the presenter is
 * built; the presenter's factory calls injectMembers on each new instance. Each injection takes
 * its value from a fresh provider get().
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsPresenter_MembersInjector
    implements MembersInjector<AboutUsPresenter> {
  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  public AboutUsPresenter_MembersInjector(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
  }

  public static MembersInjector<AboutUsPresenter> create(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    return new AboutUsPresenter_MembersInjector(commonTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(AboutUsPresenter instance) {
    // A null instance fails at once with an exception instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  /**
   * Sets the same field as injectMembers, but without the null check and with a provider passed in
   * per call.
   */
  public static void injectCommonTTWZApiManager(
      AboutUsPresenter instance, Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }
}
