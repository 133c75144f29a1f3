/*
 * Stores the view model's class name as the string for the key module's lazy map entry, with a
 * field typed by that class.
 */
package de.valnevel.tuner.viewmodels;

public final class ReferenceNoteDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReferenceNoteDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "de.valnevel.tuner.viewmodels.ReferenceNoteDialogViewModel";
}
