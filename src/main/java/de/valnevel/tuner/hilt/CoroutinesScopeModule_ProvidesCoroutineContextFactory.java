/*
 * Supplies a CoroutineScope for injection by asking the CoroutinesScopeModule singleton for it on
 * every get call, through one shared factory instance.
 */
package de.valnevel.tuner.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesScopeModule_ProvidesCoroutineContextFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesCoroutineContext();
  }

  public static CoroutinesScopeModule_ProvidesCoroutineContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providesCoroutineContext() {
    // checkNotNullFromProvides throws instead of passing on a null, so consumers never receive a
    // null scope.
    return Preconditions.checkNotNullFromProvides(CoroutinesScopeModule.INSTANCE.providesCoroutineContext());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads only when create first runs, so the single instance is built lazily
     * and once, without explicit locking.
     */
    static final CoroutinesScopeModule_ProvidesCoroutineContextFactory INSTANCE = new CoroutinesScopeModule_ProvidesCoroutineContextFactory();
  }
}
