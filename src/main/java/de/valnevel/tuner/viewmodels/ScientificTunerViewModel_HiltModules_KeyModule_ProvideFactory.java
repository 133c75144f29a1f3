/*
 * Dagger factory for the boolean map entry. create returns a single instance from a nested holder
 * class, and get and provide both delegate to KeyModule.provide, which always yields true.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;

public final class ScientificTunerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScientificTunerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScientificTunerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ScientificTunerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScientificTunerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
