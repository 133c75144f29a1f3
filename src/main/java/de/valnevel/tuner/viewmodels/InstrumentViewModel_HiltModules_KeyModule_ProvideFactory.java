/*
 * Hands out KeyModule's constant true, boxed as a Boolean, from one shared instance created on the
 * first create call.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;

public final class InstrumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InstrumentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InstrumentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InstrumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstrumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
