/*
 * Builds a ScientificTunerViewModel for Dagger from three providers: preferences, temperament
 * resources and a coroutine scope. get pulls one value from each provider and hands all three to
 * newInstance, which calls the constructor.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.valnevel.tuner.preferences.PreferenceResources;
import de.valnevel.tuner.temperaments.TemperamentResources;

import kotlinx.coroutines.CoroutineScope;

public final class ScientificTunerViewModel_Factory implements Factory<ScientificTunerViewModel> {
  private final Provider<PreferenceResources> prefProvider;

  private final Provider<TemperamentResources> temperamentsProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private ScientificTunerViewModel_Factory(Provider<PreferenceResources> prefProvider,
      Provider<TemperamentResources> temperamentsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.prefProvider = prefProvider;
    this.temperamentsProvider = temperamentsProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public ScientificTunerViewModel get() {
    // Values are fetched on every call in constructor order (preferences, temperaments, scope), so
    // each view model gets what the providers supply at that moment.
    return newInstance(prefProvider.get(), temperamentsProvider.get(), applicationScopeProvider.get());
  }

  public static ScientificTunerViewModel_Factory create(Provider<PreferenceResources> prefProvider,
      Provider<TemperamentResources> temperamentsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new ScientificTunerViewModel_Factory(prefProvider, temperamentsProvider, applicationScopeProvider);
  }

  /**
   * Because this method is static, a caller that already holds the three values can build the view
   * model without creating a factory or any providers.
   */
  public static ScientificTunerViewModel newInstance(PreferenceResources pref,
      TemperamentResources temperaments, CoroutineScope applicationScope) {
    return new ScientificTunerViewModel(pref, temperaments, applicationScope);
  }
}
