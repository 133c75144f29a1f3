/*
 * Registers StretchTuningOverviewViewModel with Hilt in two Dagger modules keyed lazily by its
 * class. BindsModule binds the view model into a ViewModel map, and KeyModule adds a true flag to
 * a boolean map under the same key.
 */
package de.valnevel.tuner.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StretchTuningOverviewViewModel_HiltModules {
  private StretchTuningOverviewViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(StretchTuningOverviewViewModel.class)
    public abstract ViewModel binds(StretchTuningOverviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(StretchTuningOverviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
