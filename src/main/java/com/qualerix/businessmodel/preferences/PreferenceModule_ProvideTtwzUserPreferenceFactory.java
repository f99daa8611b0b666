/*
 * Factory for the user preference: create() binds a module, and get() calls
 * provideTtwzUserPreference() each time, stopping with the given message if the result is null
 * rather than injecting it.
 */
package com.qualerix.businessmodel.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideTtwzUserPreferenceFactory implements Factory<TtwzUserPreference> {
  private final PreferenceModule module;

  public PreferenceModule_ProvideTtwzUserPreferenceFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public TtwzUserPreference get() {
    return Preconditions.checkNotNull(module.provideTtwzUserPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TtwzUserPreference> create(PreferenceModule module) {
    return new PreferenceModule_ProvideTtwzUserPreferenceFactory(module);
  }
}
