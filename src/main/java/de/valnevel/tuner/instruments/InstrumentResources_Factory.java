/*
 * Builds InstrumentResources from two providers, one for the Context and one for the coroutine
 * scope, both fixed when create is called. get resolves each provider and passes the values to
 * newInstance, which calls the constructor directly.
 */
package de.valnevel.tuner.instruments;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InstrumentResources_Factory implements Factory<InstrumentResources> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private InstrumentResources_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public InstrumentResources get() {
    // Providers are read Context first, then scope, on every call, so each call yields a new
    // InstrumentResources even if the providers return shared values.
    return newInstance(contextProvider.get(), applicationScopeProvider.get());
  }

  public static InstrumentResources_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new InstrumentResources_Factory(contextProvider, applicationScopeProvider);
  }

  public static InstrumentResources newInstance(Context context,
      CoroutineScope applicationScope) {
    return new InstrumentResources(context, applicationScope);
  }
}
