/*
 * Registers InstrumentEditorViewModel in Hilt's class-keyed view model maps. KeyModule contributes
 * the constant true under the class key, and BindsModule maps that key to the Factory interface
 * rather than to a view model, because building one needs an Instrument.
 */
package de.valnevel.tuner.viewmodels;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InstrumentEditorViewModel_HiltModules {
  private InstrumentEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(InstrumentEditorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap
    @LazyClassKey(InstrumentEditorViewModel.class)
    public abstract Object bind(InstrumentEditorViewModel.Factory factory);
  }
}
