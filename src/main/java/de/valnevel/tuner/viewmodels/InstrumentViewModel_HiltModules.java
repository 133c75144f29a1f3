/*
 * Registers InstrumentViewModel in Hilt's class-keyed view model maps. KeyModule contributes the
 * constant true under the class key, and BindsModule maps the same key to the view model itself,
 * upcast to ViewModel.
 */
package de.valnevel.tuner.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InstrumentViewModel_HiltModules {
  private InstrumentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(InstrumentViewModel.class)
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
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(InstrumentViewModel.class)
    public abstract ViewModel binds(InstrumentViewModel viewModel);
  }
}
