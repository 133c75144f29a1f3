/*
 * Builds a StretchTuningOverviewViewModel for Dagger. The factory holds a temperament-resources
 * provider and a coroutine-scope provider, and each get call pulls one value from each and passes
 * both through newInstance to the constructor.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.valnevel.tuner.temperaments.TemperamentResources;

import kotlinx.coroutines.CoroutineScope;

public final class StretchTuningOverviewViewModel_Factory implements Factory<StretchTuningOverviewViewModel> {
  private final Provider<TemperamentResources> prefProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private StretchTuningOverviewViewModel_Factory(Provider<TemperamentResources> prefProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.prefProvider = prefProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public StretchTuningOverviewViewModel get() {
    // Both providers are queried on every call, resources first and then the scope, so each view
    // model gets the values the providers supply at that moment.
    return newInstance(prefProvider.get(), applicationScopeProvider.get());
  }

  public static StretchTuningOverviewViewModel_Factory create(
      Provider<TemperamentResources> prefProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new StretchTuningOverviewViewModel_Factory(prefProvider, applicationScopeProvider);
  }

  public static StretchTuningOverviewViewModel newInstance(TemperamentResources pref,
      CoroutineScope applicationScope) {
    return new StretchTuningOverviewViewModel(pref, applicationScope);
  }
}
