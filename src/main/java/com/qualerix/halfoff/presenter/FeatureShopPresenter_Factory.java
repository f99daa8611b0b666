/*
 * Builds FeatureShopPresenter instances for Dagger. Each get() constructs a new presenter with the
 * view from the view provider, then hands it to the members injector so its @Inject fields are
 * filled before it is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.FeatureShopContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeatureShopPresenter_Factory implements Factory<FeatureShopPresenter> {
  private final MembersInjector<FeatureShopPresenter> featureShopPresenterMembersInjector;

  private final Provider<FeatureShopContract.View> viewProvider;

  public FeatureShopPresenter_Factory(
      MembersInjector<FeatureShopPresenter> featureShopPresenterMembersInjector,
      Provider<FeatureShopContract.View> viewProvider) {
    this.featureShopPresenterMembersInjector = featureShopPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public FeatureShopPresenter get() {
    // The view arrives through the constructor, and the remaining fields can only be set once the
    // object exists. MembersInjectors.injectMembers returns that same instance after injecting it.
    return MembersInjectors.injectMembers(
        featureShopPresenterMembersInjector, new FeatureShopPresenter(viewProvider.get()));
  }

  public static Factory<FeatureShopPresenter> create(
      MembersInjector<FeatureShopPresenter> featureShopPresenterMembersInjector,
      Provider<FeatureShopContract.View> viewProvider) {
    return new FeatureShopPresenter_Factory(featureShopPresenterMembersInjector, viewProvider);
  }
}
