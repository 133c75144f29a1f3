/*
 * Holds the class name string for the binds module's lazy map key, with a field typed by that view
 * model.
 */
package de.valnevel.tuner.viewmodels;

public final class TemperamentDialog2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TemperamentDialog2ViewModel keepFieldType;

  public static String lazyClassKeyName = "de.valnevel.tuner.viewmodels.TemperamentDialog2ViewModel";
}
