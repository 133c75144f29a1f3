/*
 * Declares an empty final class with no fields or methods.
 */
package de.valnevel.tuner;

public final class TunerApplication_ComponentTreeDeps {
}
