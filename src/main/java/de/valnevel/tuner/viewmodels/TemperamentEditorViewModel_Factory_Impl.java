/*
 * Adapts TemperamentEditorViewModel_Factory to the view model's own Factory interface, with create
 * passing the initial temperament unchanged to the delegate's get. Both static methods wrap one
 * new adapter in an InstanceFactory. One returns it as a javax.inject Provider and the other as
 * Dagger's internal Provider, so every call on either provider yields that same adapter.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.InstanceFactory;

import de.valnevel.tuner.temperaments.EditableTemperament;

import javax.inject.Provider;

public final class TemperamentEditorViewModel_Factory_Impl implements TemperamentEditorViewModel.Factory {
  private final TemperamentEditorViewModel_Factory delegateFactory;

  TemperamentEditorViewModel_Factory_Impl(TemperamentEditorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TemperamentEditorViewModel create(EditableTemperament initialTemperament) {
    return delegateFactory.get(initialTemperament);
  }

  public static Provider<TemperamentEditorViewModel.Factory> create(
      TemperamentEditorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TemperamentEditorViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TemperamentEditorViewModel.Factory> createFactoryProvider(
      TemperamentEditorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TemperamentEditorViewModel_Factory_Impl(delegateFactory));
  }
}
