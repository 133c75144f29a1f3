/*
 * Builds a TemperamentDialog2ViewModel for Dagger. The factory keeps a temperament-resources
 * provider and a coroutine-scope provider, and each get call pulls one value from each and hands
 * both through newInstance to the constructor.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.valnevel.tuner.temperaments.TemperamentResources;

import kotlinx.coroutines.CoroutineScope;

public final class TemperamentDialog2ViewModel_Factory implements Factory<TemperamentDialog2ViewModel> {
  private final Provider<TemperamentResources> prefProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private TemperamentDialog2ViewModel_Factory(Provider<TemperamentResources> prefProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.prefProvider = prefProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public TemperamentDialog2ViewModel get() {
    // Both providers are queried on every call, resources first and then the scope, so each view
    // model receives what the providers supply at that moment.
    return newInstance(prefProvider.get(), applicationScopeProvider.get());
  }

  public static TemperamentDialog2ViewModel_Factory create(
      Provider<TemperamentResources> prefProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new TemperamentDialog2ViewModel_Factory(prefProvider, applicationScopeProvider);
  }

  public static TemperamentDialog2ViewModel newInstance(TemperamentResources pref,
      CoroutineScope applicationScope) {
    return new TemperamentDialog2ViewModel(pref, applicationScope);
  }
}
