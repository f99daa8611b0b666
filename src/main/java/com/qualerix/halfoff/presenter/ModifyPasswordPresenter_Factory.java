/*
 * Builds a ModifyPasswordPresenter for dependency injection. Each get call constructs a new
 * presenter around the view from its provider. It then fills the presenter's @Inject fields
 * through the members injector before returning it.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.ModifyPasswordContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPasswordPresenter_Factory implements Factory<ModifyPasswordPresenter> {
  private final MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector;
  private final Provider<ModifyPasswordContract.View> mViewProvider;

  public ModifyPasswordPresenter_Factory(
      MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector,
      Provider<ModifyPasswordContract.View> mViewProvider) {
    this.modifyPasswordPresenterMembersInjector = modifyPasswordPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ModifyPasswordPresenter get() {
    // injectMembers hands back the instance it was given, so the caller receives the presenter
    // only after its fields are set.
    return MembersInjectors.injectMembers(
        modifyPasswordPresenterMembersInjector,
        new ModifyPasswordPresenter(mViewProvider.get()));
  }

  public static Factory<ModifyPasswordPresenter> create(
      MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector,
      Provider<ModifyPasswordContract.View> mViewProvider) {
    // Static way to build the factory from the same injector and view provider.
    return new ModifyPasswordPresenter_Factory(modifyPasswordPresenterMembersInjector, mViewProvider);
  }
}
