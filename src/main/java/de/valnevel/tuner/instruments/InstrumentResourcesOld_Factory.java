/*
 * Builds InstrumentResourcesOld objects, each from a Context read out of the provider handed to
 * create.
 */
package de.valnevel.tuner.instruments;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstrumentResourcesOld_Factory implements Factory<InstrumentResourcesOld> {
  private final Provider<Context> contextProvider;

  private InstrumentResourcesOld_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstrumentResourcesOld get() {
    // Reads the Context anew and constructs a new InstrumentResourcesOld on every call; this
    // factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static InstrumentResourcesOld_Factory create(Provider<Context> contextProvider) {
    return new InstrumentResourcesOld_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context skip the provider.
   */
  public static InstrumentResourcesOld newInstance(Context context) {
    return new InstrumentResourcesOld(context);
  }
}
