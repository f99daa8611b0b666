/*
 * Factory for the city search preference: get() calls the module's provider on every request and
 * passes the result through checkNotNull, so a null fails at injection rather than later, and
 * create() builds the factory around a given module.
 */
package com.qualerix.businessmodel.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideTtwzCitySearchPreferenceFactory implements Factory<TtwzCitySearchPreference> {
  private final PreferenceModule module;

  public PreferenceModule_ProvideTtwzCitySearchPreferenceFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public TtwzCitySearchPreference get() {
    return Preconditions.checkNotNull(module.provideTtwzCitySearchPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TtwzCitySearchPreference> create(PreferenceModule module) {
    return new PreferenceModule_ProvideTtwzCitySearchPreferenceFactory(module);
  }
}
