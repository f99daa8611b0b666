/*
 * Builds a BindingPhonePresenter by taking a view from the provider, running the constructor, then
 * handing the new object to the members injector before returning it. Because of this order, the
 * injected fields are still null inside the constructor and are set before any caller receives the
 * presenter. Each get call makes a new presenter.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.BindingPhoneContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindingPhonePresenter_Factory implements Factory<BindingPhonePresenter> {
  private final MembersInjector<BindingPhonePresenter> bindingPhonePresenterMembersInjector;

  private final Provider<BindingPhoneContract.View> viewProvider;

  public BindingPhonePresenter_Factory(
      MembersInjector<BindingPhonePresenter> bindingPhonePresenterMembersInjector,
      Provider<BindingPhoneContract.View> viewProvider) {
    this.bindingPhonePresenterMembersInjector = bindingPhonePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindingPhonePresenter get() {
    return MembersInjectors.injectMembers(
        bindingPhonePresenterMembersInjector, new BindingPhonePresenter(viewProvider.get()));
  }

  public static Factory<BindingPhonePresenter> create(
      MembersInjector<BindingPhonePresenter> bindingPhonePresenterMembersInjector,
      Provider<BindingPhoneContract.View> viewProvider) {
    return new BindingPhonePresenter_Factory(bindingPhonePresenterMembersInjector, viewProvider);
  }
}
