/*
 * Dagger factory for the boolean map entry. create always returns one shared instance from a
 * nested holder class, and get and provide both forward to KeyModule.provide, so the value
 * produced is always true.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;

public final class StretchTuningOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StretchTuningOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StretchTuningOverviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StretchTuningOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StretchTuningOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
