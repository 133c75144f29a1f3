/*
 * Implements the InstrumentEditorViewModel.Factory interface by forwarding each create call to an
 * InstrumentEditorViewModel_Factory, so code that holds only the interface can pass an Instrument
 * and get a view model. Both static methods wrap one new adapter in an InstanceFactory, whose get
 * returns that same adapter every time.
 */
package de.valnevel.tuner.viewmodels;

import dagger.internal.InstanceFactory;

import de.valnevel.tuner.instruments.Instrument;

import javax.inject.Provider;

public final class InstrumentEditorViewModel_Factory_Impl implements InstrumentEditorViewModel.Factory {
  private final InstrumentEditorViewModel_Factory delegateFactory;

  InstrumentEditorViewModel_Factory_Impl(InstrumentEditorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InstrumentEditorViewModel create(Instrument instrument) {
    return delegateFactory.get(instrument);
  }

  public static Provider<InstrumentEditorViewModel.Factory> create(
      InstrumentEditorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InstrumentEditorViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as the method above, but typed with Dagger's own Provider interface instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<InstrumentEditorViewModel.Factory> createFactoryProvider(
      InstrumentEditorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InstrumentEditorViewModel_Factory_Impl(delegateFactory));
  }
}
