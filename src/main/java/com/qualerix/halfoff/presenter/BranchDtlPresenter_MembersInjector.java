/*
 * Fills the eight injected fields of a BranchDtlPresenter: five API managers and three
 * preferences. Providers are captured once through the constructor or create, whose parameter
 * lists share one fixed order. injectMembers pulls one value from each provider and assigns it
 * directly, which relies on the fields being reachable from this package. The static per-field
 * inject methods take their own provider, so a single dependency can be set alone without touching
 * the others.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.TmplApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no per-presenter state, so one injector can fill many presenters; each injectMembers call
 * invokes every provider's get exactly once.
 */
public final class BranchDtlPresenter_MembersInjector implements MembersInjector<BranchDtlPresenter> {
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<TmplApiManager> tmplApiManagerProvider;

  private final Provider<DrawCouponApiManager> drawCouponApiManagerProvider;

  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  private final Provider<TtwzUserPreference> ttwzUserPreferenceProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider;

  /**
   * Parameters are positional and all share the Provider shape; their differing type arguments
   * keep a swapped argument from compiling, and create passes them in this same order.
   */
  public BranchDtlPresenter_MembersInjector(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TmplApiManager> tmplApiManagerProvider,
      Provider<DrawCouponApiManager> drawCouponApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.tmplApiManagerProvider = tmplApiManagerProvider;
    this.drawCouponApiManagerProvider = drawCouponApiManagerProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
    this.ttwzUserPreferenceProvider = ttwzUserPreferenceProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.ttwzLocationPreferenceProvider = ttwzLocationPreferenceProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers hold the interface rather than this
   * class.
   */
  public static MembersInjector<BranchDtlPresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TmplApiManager> tmplApiManagerProvider,
      Provider<DrawCouponApiManager> drawCouponApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    return new BranchDtlPresenter_MembersInjector(
        shopApiManagerProvider,
        tmplApiManagerProvider,
        drawCouponApiManagerProvider,
        ttwzAccountPreferenceProvider,
        ttwzUserPreferenceProvider,
        userTTWZApiManagerProvider,
        commonTTWZApiManagerProvider,
        ttwzLocationPreferenceProvider);
  }

  @Override
  public void injectMembers(BranchDtlPresenter instance) {
    // A null presenter is rejected before any provider is touched, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the constructor's parameter order. If one provider throws, the fields
    // before it stay set and the ones after it keep their old values, leaving the presenter partly
    // filled.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.tmplApiManager = tmplApiManagerProvider.get();
    instance.drawCouponApiManager = drawCouponApiManagerProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }

  /**
   * Sets only the shop manager from the given provider; a null instance fails at the field write
   * with a NullPointerException that carries no message, unlike the explicit check above.
   */
  public static void injectShopApiManager(
      BranchDtlPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectTmplApiManager(
      BranchDtlPresenter instance, Provider<TmplApiManager> tmplApiManagerProvider) {
    instance.tmplApiManager = tmplApiManagerProvider.get();
  }

  public static void injectDrawCouponApiManager(
      BranchDtlPresenter instance,
      Provider<DrawCouponApiManager> drawCouponApiManagerProvider) {
    instance.drawCouponApiManager = drawCouponApiManagerProvider.get();
  }

  public static void injectTtwzAccountPreference(
      BranchDtlPresenter instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectTtwzUserPreference(
      BranchDtlPresenter instance, Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }

  public static void injectUserTTWZApiManager(
      BranchDtlPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      BranchDtlPresenter instance,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  /**
   * Like the other static variants, this calls get on the supplied provider every time it runs, so
   * repeated calls may assign different objects if that provider does not reuse them.
   */
  public static void injectTtwzLocationPreference(
      BranchDtlPresenter instance,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }
}
