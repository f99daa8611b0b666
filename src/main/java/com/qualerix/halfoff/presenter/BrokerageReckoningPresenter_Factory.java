/*
 * Builds a BrokerageReckoningPresenter for Dagger. get constructs the presenter with a view from
 * the provider, then runs the members injector so userTTWZApiManager is set before the presenter
 * is returned. create wraps the constructor for callers that build the graph.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.BrokerageReckoningContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrokerageReckoningPresenter_Factory implements Factory<BrokerageReckoningPresenter> {
  // Sets userTTWZApiManager on each new presenter after construction.
  private final MembersInjector<BrokerageReckoningPresenter> brokerageReckoningPresenterMembersInjector;

  private final Provider<BrokerageReckoningContract.View> viewProvider;

  public BrokerageReckoningPresenter_Factory(
      MembersInjector<BrokerageReckoningPresenter> brokerageReckoningPresenterMembersInjector,
      Provider<BrokerageReckoningContract.View> viewProvider) {
    this.brokerageReckoningPresenterMembersInjector = brokerageReckoningPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public BrokerageReckoningPresenter get() {
    // Injection follows construction, so the presenter's constructor cannot use the API manager.
    return MembersInjectors.injectMembers(brokerageReckoningPresenterMembersInjector, new BrokerageReckoningPresenter(viewProvider.get()));
  }

  public static Factory<BrokerageReckoningPresenter> create(
      MembersInjector<BrokerageReckoningPresenter> brokerageReckoningPresenterMembersInjector,
      Provider<BrokerageReckoningContract.View> viewProvider) {
    return new BrokerageReckoningPresenter_Factory(brokerageReckoningPresenterMembersInjector, viewProvider);
  }
}
