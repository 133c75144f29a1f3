/*
 * Dagger factory for the boolean map entry. create returns the single instance held in a nested
 * holder class, and get and provide both forward to KeyModule.provide, so the value is always
 * true.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;

public final class TemperamentDialog2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TemperamentDialog2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TemperamentDialog2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TemperamentDialog2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TemperamentDialog2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
