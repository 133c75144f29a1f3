/*
 * Registers ScientificTunerViewModel with Hilt through two Dagger modules keyed lazily by its
 * class. One module binds the view model into a ViewModel map, and the other adds a true flag to a
 * boolean map under the same key.
 */
package de.valnevel.tuner.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScientificTunerViewModel_HiltModules {
  private ScientificTunerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(ScientificTunerViewModel.class)
    public abstract ViewModel binds(ScientificTunerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(ScientificTunerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
