/*
 * Builds a StretchTuningEditorViewModel from a stretch tuning and two note ids given by the
 * caller, plus temperament resources from one injected provider. Its get takes arguments, so it
 * does not implement Dagger's argument-free Factory interface; the adapter class exposes it
 * instead.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Provider;

import de.valnevel.tuner.stretchtuning.StretchTuning;
import de.valnevel.tuner.temperaments.TemperamentResources;

public final class StretchTuningEditorViewModel_Factory {
  private final Provider<TemperamentResources> prefProvider;

  private StretchTuningEditorViewModel_Factory(Provider<TemperamentResources> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public StretchTuningEditorViewModel get(StretchTuning stretchTuning, String referenceId,
      String weakNoteSelectedId) {
    // The caller's three values come first and the provider is queried last, on every call, which
    // matches the constructor's parameter order.
    return newInstance(stretchTuning, referenceId, weakNoteSelectedId, prefProvider.get());
  }

  public static StretchTuningEditorViewModel_Factory create(
      Provider<TemperamentResources> prefProvider) {
    return new StretchTuningEditorViewModel_Factory(prefProvider);
  }

  public static StretchTuningEditorViewModel newInstance(StretchTuning initialStretchTuning,
      String referenceNoteId, String weakNoteSelectedNoteId, TemperamentResources pref) {
    return new StretchTuningEditorViewModel(initialStretchTuning, referenceNoteId, weakNoteSelectedNoteId, pref);
  }
}
