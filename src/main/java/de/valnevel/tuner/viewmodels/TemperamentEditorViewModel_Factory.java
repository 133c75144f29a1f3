/*
 * Builds a TemperamentEditorViewModel from a caller-supplied initial temperament plus temperament
 * resources from one injected provider. Its get takes an argument, so it does not implement
 * Dagger's argument-free Factory interface.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Provider;

import de.valnevel.tuner.temperaments.EditableTemperament;
import de.valnevel.tuner.temperaments.TemperamentResources;

public final class TemperamentEditorViewModel_Factory {
  private final Provider<TemperamentResources> prefProvider;

  private TemperamentEditorViewModel_Factory(Provider<TemperamentResources> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public TemperamentEditorViewModel get(EditableTemperament initialTemperament) {
    // The provider is queried on each call, and its result is passed after the caller's
    // temperament to match the constructor's parameter order.
    return newInstance(initialTemperament, prefProvider.get());
  }

  public static TemperamentEditorViewModel_Factory create(
      Provider<TemperamentResources> prefProvider) {
    return new TemperamentEditorViewModel_Factory(prefProvider);
  }

  public static TemperamentEditorViewModel newInstance(EditableTemperament initialTemperament,
      TemperamentResources resources) {
    return new TemperamentEditorViewModel(initialTemperament, resources);
  }
}
