/*
 * Base class of TunerApplication, as Hilt's Gradle plugin would generate it: builds the singleton
 * component on first use and injects the application in onCreate.
 */
package de.valnevel.tuner;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TunerApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Ensures hiltInternalInject injects the application only once.
   */
  private boolean injected = false;

  /**
   * The supplier builds the singleton component; the manager calls it when generatedComponent()
   * first asks for the component.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The module receives this application, so @ApplicationContext parameters, such as those of
      // InstrumentResources and PreferenceResources, get it.
      return DaggerTunerApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_TunerApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when the rest of
    // onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((TunerApplication_GeneratedInjector) generatedComponent()).injectTunerApplication(UnsafeCasts.<TunerApplication>unsafeCast(this));
    }
  }
}
