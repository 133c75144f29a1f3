/*
 * Class name string that serves as the lazy map key for KeyModule's provide entry.
 */
package de.valnevel.tuner.viewmodels;

public final class InstrumentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InstrumentViewModel keepFieldType;

  public static String lazyClassKeyName = "de.valnevel.tuner.viewmodels.InstrumentViewModel";
}
