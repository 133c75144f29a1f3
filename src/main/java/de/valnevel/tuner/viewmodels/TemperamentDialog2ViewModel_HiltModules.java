/*
 * Registers TemperamentDialog2ViewModel with Hilt in two Dagger modules keyed lazily by its class.
 * One module binds the view model into a ViewModel map, and the other adds a true flag to a
 * boolean map under the same key.
 */
package de.valnevel.tuner.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TemperamentDialog2ViewModel_HiltModules {
  private TemperamentDialog2ViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(TemperamentDialog2ViewModel.class)
    public abstract ViewModel binds(TemperamentDialog2ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(TemperamentDialog2ViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
