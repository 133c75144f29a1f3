/*
 * Builds PreferenceResourcesOld objects, each from a Context read out of the provider handed to
 * create.
 */
package de.valnevel.tuner.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferenceResourcesOld_Factory implements Factory<PreferenceResourcesOld> {
  private final Provider<Context> contextProvider;

  private PreferenceResourcesOld_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceResourcesOld get() {
    // Reads the Context anew and constructs a new PreferenceResourcesOld on every call; this
    // factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static PreferenceResourcesOld_Factory create(Provider<Context> contextProvider) {
    return new PreferenceResourcesOld_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context skip the provider.
   */
  public static PreferenceResourcesOld newInstance(Context context) {
    return new PreferenceResourcesOld(context);
  }
}
