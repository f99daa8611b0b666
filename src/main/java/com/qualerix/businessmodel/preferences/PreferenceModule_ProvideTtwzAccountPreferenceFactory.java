/*
 * Supplies the account preference to the graph: create() binds a module, and each get() forwards
 * to provideTtwzAccountPreference(), failing with the message shown if the provider returns null,
 * so injected fields never get a null account object.
 */
package com.qualerix.businessmodel.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideTtwzAccountPreferenceFactory implements Factory<TtwzAccountPreference> {
  private final PreferenceModule module;

  public PreferenceModule_ProvideTtwzAccountPreferenceFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public TtwzAccountPreference get() {
    return Preconditions.checkNotNull(module.provideTtwzAccountPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TtwzAccountPreference> create(PreferenceModule module) {
    return new PreferenceModule_ProvideTtwzAccountPreferenceFactory(module);
  }
}
