/*
 * Declares one method that injects a TunerApplication; SingletonC below implements it.
 */
package de.valnevel.tuner;

public interface TunerApplication_GeneratedInjector {
  void injectTunerApplication(TunerApplication tunerApplication);
}
