/*
 * Hands out KeyModule's constant true, boxed as a Boolean, from one shared factory instance
 * created the first time create runs.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;

public final class TemperamentEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TemperamentEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method so that the value is defined in one place only.
   */
  public static boolean provide() {
    return TemperamentEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TemperamentEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TemperamentEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
