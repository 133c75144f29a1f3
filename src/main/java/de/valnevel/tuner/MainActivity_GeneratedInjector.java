/*
 * Declares one method that injects a MainActivity; ActivityC below implements it.
 */
package de.valnevel.tuner;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
