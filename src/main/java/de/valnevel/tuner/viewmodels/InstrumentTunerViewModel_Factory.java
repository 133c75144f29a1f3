/*
 * Builds InstrumentTunerViewModel from three injected resource objects: preferences, instruments
 * and temperaments. create stores the three providers, get resolves each one on every call, and
 * newInstance passes the results straight to the constructor in that same order.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.valnevel.tuner.instruments.InstrumentResources;
import de.valnevel.tuner.preferences.PreferenceResources;
import de.valnevel.tuner.temperaments.TemperamentResources;

public final class InstrumentTunerViewModel_Factory implements Factory<InstrumentTunerViewModel> {
  private final Provider<PreferenceResources> prefProvider;

  private final Provider<InstrumentResources> instrumentsProvider;

  private final Provider<TemperamentResources> temperamentsProvider;

  private InstrumentTunerViewModel_Factory(Provider<PreferenceResources> prefProvider,
      Provider<InstrumentResources> instrumentsProvider,
      Provider<TemperamentResources> temperamentsProvider) {
    this.prefProvider = prefProvider;
    this.instrumentsProvider = instrumentsProvider;
    this.temperamentsProvider = temperamentsProvider;
  }

  @Override
  public InstrumentTunerViewModel get() {
    // Resolves preferences first, then instruments, then temperaments; whether a provider returns
    // a shared or a new resource object is up to that provider, but the view model is new on every
    // call.
    return newInstance(prefProvider.get(), instrumentsProvider.get(), temperamentsProvider.get());
  }

  public static InstrumentTunerViewModel_Factory create(Provider<PreferenceResources> prefProvider,
      Provider<InstrumentResources> instrumentsProvider,
      Provider<TemperamentResources> temperamentsProvider) {
    return new InstrumentTunerViewModel_Factory(prefProvider, instrumentsProvider, temperamentsProvider);
  }

  /**
   * Direct construction path for callers that already hold all three resources, bypassing the
   * providers.
   */
  public static InstrumentTunerViewModel newInstance(PreferenceResources prefResources,
      InstrumentResources instrumentsResources, TemperamentResources temperamentResources) {
    return new InstrumentTunerViewModel(prefResources, instrumentsResources, temperamentResources);
  }
}
