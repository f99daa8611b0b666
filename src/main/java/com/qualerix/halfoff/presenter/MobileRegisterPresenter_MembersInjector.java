/*
 * Assigns MobileRegisterPresenter's two API-manager fields from their providers. injectMembers
 * fills both fields on each instance the factory builds; the two static helpers each assign a
 * single field.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileRegisterPresenter_MembersInjector
    implements MembersInjector<MobileRegisterPresenter> {
  /**
   * Supplies the manager that sends the SMS code request.
   */
  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  /**
   * Supplies the manager that posts the phone registration.
   */
  private final Provider<LogTTWZApiManager> logTTWZApiManagerProvider;

  public MobileRegisterPresenter_MembersInjector(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<LogTTWZApiManager> logTTWZApiManagerProvider) {
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.logTTWZApiManagerProvider = logTTWZApiManagerProvider;
  }

  public static MembersInjector<MobileRegisterPresenter> create(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<LogTTWZApiManager> logTTWZApiManagerProvider) {
    return new MobileRegisterPresenter_MembersInjector(
        commonTTWZApiManagerProvider, logTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(MobileRegisterPresenter instance) {
    // A null instance fails at once with a NullPointerException, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, and the common manager is assigned before the log
    // manager.
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.logTTWZApiManager = logTTWZApiManagerProvider.get();
  }

  /**
   * Assigns only the common manager and leaves the log manager as it is; unlike injectMembers, it
   * has no explicit null check.
   */
  public static void injectCommonTTWZApiManager(
      MobileRegisterPresenter instance,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  /**
   * Assigns only the log manager and leaves the common manager as it is; unlike injectMembers, it
   * has no explicit null check.
   */
  public static void injectLogTTWZApiManager(
      MobileRegisterPresenter instance, Provider<LogTTWZApiManager> logTTWZApiManagerProvider) {
    instance.logTTWZApiManager = logTTWZApiManagerProvider.get();
  }
}
