/*
 * Holds the class name string for the binds module's lazy map key, with a field typed by that view
 * model.
 */
package de.valnevel.tuner.viewmodels;

public final class StretchTuningEditorViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static StretchTuningEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "de.valnevel.tuner.viewmodels.StretchTuningEditorViewModel";
}
