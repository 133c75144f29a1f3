/*
 * Class name string that serves as the lazy map key for BindsModule's binds entry.
 */
package de.valnevel.tuner.viewmodels;

public final class PreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PreferencesViewModel keepFieldType;

  public static String lazyClassKeyName = "de.valnevel.tuner.viewmodels.PreferencesViewModel";
}
