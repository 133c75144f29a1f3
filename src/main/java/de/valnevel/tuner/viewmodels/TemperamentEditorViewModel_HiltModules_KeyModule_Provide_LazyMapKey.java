/*
 * Keeps the editor view model's class name as the string key for KeyModule's lazy map entry.
 */
package de.valnevel.tuner.viewmodels;

public final class TemperamentEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TemperamentEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "de.valnevel.tuner.viewmodels.TemperamentEditorViewModel";
}
