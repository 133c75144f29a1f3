/*
 * Creates InstrumentEditorViewModel objects that need an Instrument chosen at runtime alongside
 * injected preference and temperament resources. Unlike the other factories here it does not
 * implement Factory, because its get takes the Instrument as an argument;
 * InstrumentEditorViewModel_Factory_Impl forwards to it.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Provider;

import de.valnevel.tuner.instruments.Instrument;
import de.valnevel.tuner.preferences.PreferenceResources;
import de.valnevel.tuner.temperaments.TemperamentResources;

public final class InstrumentEditorViewModel_Factory {
  private final Provider<PreferenceResources> prefProvider;

  private final Provider<TemperamentResources> temperamentsProvider;

  private InstrumentEditorViewModel_Factory(Provider<PreferenceResources> prefProvider,
      Provider<TemperamentResources> temperamentsProvider) {
    this.prefProvider = prefProvider;
    this.temperamentsProvider = temperamentsProvider;
  }

  /**
   * The caller supplies the Instrument; only the two resource objects come from providers, looked
   * up again on each call, and a new view model is returned every time.
   */
  public InstrumentEditorViewModel get(Instrument instrument) {
    return newInstance(instrument, prefProvider.get(), temperamentsProvider.get());
  }

  public static InstrumentEditorViewModel_Factory create(
      Provider<PreferenceResources> prefProvider,
      Provider<TemperamentResources> temperamentsProvider) {
    return new InstrumentEditorViewModel_Factory(prefProvider, temperamentsProvider);
  }

  /**
   * Direct construction path for callers that already hold the Instrument and both resources.
   */
  public static InstrumentEditorViewModel newInstance(Instrument instrument,
      PreferenceResources prefResources, TemperamentResources temperamentResources) {
    return new InstrumentEditorViewModel(instrument, prefResources, temperamentResources);
  }
}
