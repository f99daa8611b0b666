/*
 * Factory the graph uses for the location preference: create() wraps a module, and each get()
 * calls the module's provider and fails with the given message if it returns null, so no null
 * reaches an injection site.
 */
package com.qualerix.businessmodel.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideTTwzLocationPreferenceFactory implements Factory<TtwzLocationPreference> {
  private final PreferenceModule module;

  public PreferenceModule_ProvideTTwzLocationPreferenceFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public TtwzLocationPreference get() {
    return Preconditions.checkNotNull(module.provideTTwzLocationPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TtwzLocationPreference> create(PreferenceModule module) {
    return new PreferenceModule_ProvideTTwzLocationPreferenceFactory(module);
  }
}
