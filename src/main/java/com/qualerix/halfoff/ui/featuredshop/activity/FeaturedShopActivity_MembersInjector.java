/*
 * Fills the presenter field of FeaturedShopActivity from a Dagger provider. The create method
 * wraps a provider in an injector. injectMembers throws NullPointerException for a null activity
 * and otherwise assigns presenterProvider.get(). The static injectPresenter does the same
 * assignment without the null check.
 */
package com.qualerix.halfoff.ui.featuredshop.activity;

import com.qualerix.halfoff.presenter.FeatureShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedShopActivity_MembersInjector implements MembersInjector<FeaturedShopActivity> {
  private final Provider<FeatureShopPresenter> presenterProvider;

  public FeaturedShopActivity_MembersInjector(Provider<FeatureShopPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeaturedShopActivity> create(
      Provider<FeatureShopPresenter> presenterProvider) {
    return new FeaturedShopActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeaturedShopActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FeaturedShopActivity instance, Provider<FeatureShopPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
