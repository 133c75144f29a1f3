/*
 * Builds InstrumentViewModel from injected instrument resources and a coroutine scope. Both
 * providers are captured by create; each get resolves them in that order and constructs a new view
 * model through newInstance.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.valnevel.tuner.instruments.InstrumentResources;

import kotlinx.coroutines.CoroutineScope;

public final class InstrumentViewModel_Factory implements Factory<InstrumentViewModel> {
  private final Provider<InstrumentResources> instrumentsProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private InstrumentViewModel_Factory(Provider<InstrumentResources> instrumentsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.instrumentsProvider = instrumentsProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public InstrumentViewModel get() {
    // Nothing is cached here, so repeated calls yield distinct view models even if the providers
    // return the same resources and scope.
    return newInstance(instrumentsProvider.get(), applicationScopeProvider.get());
  }

  public static InstrumentViewModel_Factory create(
      Provider<InstrumentResources> instrumentsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new InstrumentViewModel_Factory(instrumentsProvider, applicationScopeProvider);
  }

  /**
   * Direct construction path for callers that already hold the resources and the scope.
   */
  public static InstrumentViewModel newInstance(InstrumentResources instrumentsResources,
      CoroutineScope applicationScope) {
    return new InstrumentViewModel(instrumentsResources, applicationScope);
  }
}
