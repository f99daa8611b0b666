/*
 * Factory for the search history preference: each get() asks the module's provider and rejects a
 * null result with the given message, so a bad provider fails when injecting, and create() wraps a
 * module in a new factory.
 */
package com.qualerix.businessmodel.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideTtwzSearchHisPreferenceFactory implements Factory<TtwzSearchHisPreference> {
  private final PreferenceModule module;

  public PreferenceModule_ProvideTtwzSearchHisPreferenceFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public TtwzSearchHisPreference get() {
    return Preconditions.checkNotNull(module.provideTtwzSearchHisPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TtwzSearchHisPreference> create(PreferenceModule module) {
    return new PreferenceModule_ProvideTtwzSearchHisPreferenceFactory(module);
  }
}
