/*
 * Registers ReferenceNoteDialogViewModel with Hilt in two Dagger modules keyed lazily by its
 * class. BindsModule puts the view model into a map of ViewModel values, and KeyModule puts a true
 * flag into a boolean map under the same key.
 */
package de.valnevel.tuner.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReferenceNoteDialogViewModel_HiltModules {
  private ReferenceNoteDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(ReferenceNoteDialogViewModel.class)
    public abstract ViewModel binds(ReferenceNoteDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(ReferenceNoteDialogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
