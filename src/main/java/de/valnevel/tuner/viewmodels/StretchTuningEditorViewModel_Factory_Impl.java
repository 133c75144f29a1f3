/*
 * Adapts StretchTuningEditorViewModel_Factory to the view model's own Factory interface, with
 * create passing its three arguments unchanged to the delegate's get. Both static methods wrap one
 * new adapter in an InstanceFactory. One returns it as a javax.inject Provider and the other as
 * Dagger's internal Provider, so either kind of caller gets a provider that always hands back that
 * same adapter.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.InstanceFactory;

import de.valnevel.tuner.stretchtuning.StretchTuning;

import javax.inject.Provider;

public final class StretchTuningEditorViewModel_Factory_Impl implements StretchTuningEditorViewModel.Factory {
  private final StretchTuningEditorViewModel_Factory delegateFactory;

  StretchTuningEditorViewModel_Factory_Impl(StretchTuningEditorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StretchTuningEditorViewModel create(StretchTuning initialStretchTuning,
      String referenceNoteId, String weakNoteSelectedNoteId) {
    return delegateFactory.get(initialStretchTuning, referenceNoteId, weakNoteSelectedNoteId);
  }

  public static Provider<StretchTuningEditorViewModel.Factory> create(
      StretchTuningEditorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new StretchTuningEditorViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<StretchTuningEditorViewModel.Factory> createFactoryProvider(
      StretchTuningEditorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new StretchTuningEditorViewModel_Factory_Impl(delegateFactory));
  }
}
