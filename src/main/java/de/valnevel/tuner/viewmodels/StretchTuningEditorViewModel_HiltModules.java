/*
 * Registers StretchTuningEditorViewModel with Hilt under a lazy class key. Unlike the other view
 * models, the binds module puts the view model's Factory, typed as Object, into the map instead of
 * a view model, while the key module adds a true flag under the same key.
 */
package de.valnevel.tuner.viewmodels;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StretchTuningEditorViewModel_HiltModules {
  private StretchTuningEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap
    @LazyClassKey(StretchTuningEditorViewModel.class)
    public abstract Object bind(StretchTuningEditorViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(StretchTuningEditorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
