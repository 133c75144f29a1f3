/*
 * Dagger factory for the boolean map entry. create always returns one shared instance held in a
 * nested holder class, and get and provide both forward to KeyModule.provide, so the value is
 * always true.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;

public final class ReferenceNoteDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReferenceNoteDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferenceNoteDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReferenceNoteDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferenceNoteDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
