/*
 * Holds the class name string for the key module's lazy map key, with a field typed by that view
 * model.
 */
package de.valnevel.tuner.viewmodels;

public final class TemperamentDialog2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TemperamentDialog2ViewModel keepFieldType;

  public static String lazyClassKeyName = "de.valnevel.tuner.viewmodels.TemperamentDialog2ViewModel";
}
