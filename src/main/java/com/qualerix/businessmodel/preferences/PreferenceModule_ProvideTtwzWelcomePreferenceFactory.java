/*
 * Factory for the welcome preference: each get() forwards to provideTtwzWelcomePreference() and
 * fails with the given message on a null result, and create() returns a new factory that holds the
 * module it is given.
 */
package com.qualerix.businessmodel.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideTtwzWelcomePreferenceFactory implements Factory<TtwzWelcomePreference> {
  private final PreferenceModule module;

  public PreferenceModule_ProvideTtwzWelcomePreferenceFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public TtwzWelcomePreference get() {
    return Preconditions.checkNotNull(module.provideTtwzWelcomePreference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TtwzWelcomePreference> create(PreferenceModule module) {
    return new PreferenceModule_ProvideTtwzWelcomePreferenceFactory(module);
  }
}
