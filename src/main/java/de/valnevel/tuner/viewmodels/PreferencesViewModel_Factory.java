/*
 * Builds PreferencesViewModel from injected preference and temperament resources. create stores
 * both providers, get resolves them in that order on every call, and newInstance hands the results
 * to the constructor.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.valnevel.tuner.preferences.PreferenceResources;
import de.valnevel.tuner.temperaments.TemperamentResources;

public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  private final Provider<PreferenceResources> prefProvider;

  private final Provider<TemperamentResources> temperamentsProvider;

  private PreferencesViewModel_Factory(Provider<PreferenceResources> prefProvider,
      Provider<TemperamentResources> temperamentsProvider) {
    this.prefProvider = prefProvider;
    this.temperamentsProvider = temperamentsProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // Preferences are resolved before temperaments, and a new view model is returned each time;
    // nothing is cached here.
    return newInstance(prefProvider.get(), temperamentsProvider.get());
  }

  public static PreferencesViewModel_Factory create(Provider<PreferenceResources> prefProvider,
      Provider<TemperamentResources> temperamentsProvider) {
    return new PreferencesViewModel_Factory(prefProvider, temperamentsProvider);
  }

  /**
   * Direct construction path for callers that already hold both resource objects.
   */
  public static PreferencesViewModel newInstance(PreferenceResources prefResources,
      TemperamentResources temperamentResources) {
    return new PreferencesViewModel(prefResources, temperamentResources);
  }
}
