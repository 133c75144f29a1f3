/*
 * Builds a ReferenceNoteDialogViewModel for Dagger. The factory keeps a preferences provider and a
 * coroutine-scope provider, and each get call pulls one value from each and passes them through
 * newInstance to the constructor.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.valnevel.tuner.preferences.PreferenceResources;

import kotlinx.coroutines.CoroutineScope;

public final class ReferenceNoteDialogViewModel_Factory implements Factory<ReferenceNoteDialogViewModel> {
  private final Provider<PreferenceResources> prefProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private ReferenceNoteDialogViewModel_Factory(Provider<PreferenceResources> prefProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.prefProvider = prefProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public ReferenceNoteDialogViewModel get() {
    // Both providers are queried on every call, preferences first and then the scope, so each new
    // view model receives whatever the providers supply at that moment.
    return newInstance(prefProvider.get(), applicationScopeProvider.get());
  }

  public static ReferenceNoteDialogViewModel_Factory create(
      Provider<PreferenceResources> prefProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new ReferenceNoteDialogViewModel_Factory(prefProvider, applicationScopeProvider);
  }

  public static ReferenceNoteDialogViewModel newInstance(PreferenceResources pref,
      CoroutineScope applicationScope) {
    return new ReferenceNoteDialogViewModel(pref, applicationScope);
  }
}
