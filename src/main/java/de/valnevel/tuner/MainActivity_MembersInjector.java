/*
 * Fills the three resource fields of a MainActivity from Dagger providers. create stores one
 * provider per field, and injectMembers asks each provider for a value and passes it to the
 * matching static setter, in the order pref, instruments, temperaments. The setters assign the
 * fields directly, so MainActivity must keep pref, instruments and temperaments visible to this
 * package. They can also be called on their own to set a single field without going through the
 * providers.
 */
package de.valnevel.tuner;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.valnevel.tuner.instruments.InstrumentResources;
import de.valnevel.tuner.preferences.PreferenceResources;
import de.valnevel.tuner.temperaments.TemperamentResources;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceResources> prefProvider;

  private final Provider<InstrumentResources> instrumentsProvider;

  private final Provider<TemperamentResources> temperamentsProvider;

  /**
   * Private, so instances come only from create.
   */
  private MainActivity_MembersInjector(Provider<PreferenceResources> prefProvider,
      Provider<InstrumentResources> instrumentsProvider,
      Provider<TemperamentResources> temperamentsProvider) {
    this.prefProvider = prefProvider;
    this.instrumentsProvider = instrumentsProvider;
    this.temperamentsProvider = temperamentsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<PreferenceResources> prefProvider,
      Provider<InstrumentResources> instrumentsProvider,
      Provider<TemperamentResources> temperamentsProvider) {
    return new MainActivity_MembersInjector(prefProvider, instrumentsProvider, temperamentsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called again on every injection, so the provider's binding decides whether activities
    // share one object or get fresh ones.
    injectPref(instance, prefProvider.get());
    injectInstruments(instance, instrumentsProvider.get());
    injectTemperaments(instance, temperamentsProvider.get());
  }

  public static void injectPref(MainActivity instance, PreferenceResources pref) {
    instance.pref = pref;
  }

  public static void injectInstruments(MainActivity instance, InstrumentResources instruments) {
    instance.instruments = instruments;
  }

  public static void injectTemperaments(MainActivity instance, TemperamentResources temperaments) {
    instance.temperaments = temperaments;
  }
}
