/*
 * Wires the Dagger component tree Hilt uses in this app, with SingletonC as the root. Each builder
 * module names one child subcomponent and binds that child's Builder to the matching Hilt builder
 * type. The parent component installs that module. This gives the chain SingletonC to
 * ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Entry point interfaces let Hilt's
 * managers fetch builders and factories from a component instance, and the injector interfaces
 * make MainActivity and TunerApplication injectable from ActivityC and SingletonC.
 */
package de.valnevel.tuner;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import de.valnevel.tuner.hilt.CoroutinesScopeModule;
import de.valnevel.tuner.viewmodels.InstrumentEditorViewModel_HiltModules;
import de.valnevel.tuner.viewmodels.InstrumentTunerViewModel_HiltModules;
import de.valnevel.tuner.viewmodels.InstrumentViewModel_HiltModules;
import de.valnevel.tuner.viewmodels.PreferencesViewModel_HiltModules;
import de.valnevel.tuner.viewmodels.ReferenceNoteDialogViewModel_HiltModules;
import de.valnevel.tuner.viewmodels.ScientificTunerViewModel_HiltModules;
import de.valnevel.tuner.viewmodels.StretchTuningEditorViewModel_HiltModules;
import de.valnevel.tuner.viewmodels.StretchTuningOverviewViewModel_HiltModules;
import de.valnevel.tuner.viewmodels.TemperamentDialog2ViewModel_HiltModules;
import de.valnevel.tuner.viewmodels.TemperamentEditorViewModel_HiltModules;

import jakarta.inject.Singleton;

public final class TunerApplication_HiltComponents {
  /**
   * Private, so the holder class cannot be instantiated from outside; only its nested types are
   * used.
   */
  private TunerApplication_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Same pattern for FragmentC, installed by ActivityC, so every fragment component is a child of
   * an activity component and sees its bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed by ActivityC, so ViewC is a sibling of FragmentC and does not see fragment
   * bindings, unlike ViewWithFragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ViewModelC hangs off the retained component rather
   * than an ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only by ActivityRetainedC, so an ActivityC is never built directly from SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ActivityRetainedC the only route from the root down to
   * activities, view models, fragments and views.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Leaf component with no modules, reached only through FragmentC's
   * ViewWithFragmentCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentComponentBuilderEntryPoint is how ViewComponentManager reaches the builder
   * bound by the module installed here.
   */
  @Subcomponent(
      modules = TunerApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules, so it offers only what ActivityC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs the HiltViewModelFactory module and one BindsModule per view model. These ten modules
   * match, name for name, the ten KeyModules installed in ActivityRetainedC, so the two lists
   * should change together. ViewModelFactoriesEntryPoint lets HiltViewModelFactory read the bound
   * factories from a ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InstrumentEditorViewModel_HiltModules.BindsModule.class,
          InstrumentTunerViewModel_HiltModules.BindsModule.class,
          InstrumentViewModel_HiltModules.BindsModule.class,
          PreferencesViewModel_HiltModules.BindsModule.class,
          ReferenceNoteDialogViewModel_HiltModules.BindsModule.class,
          ScientificTunerViewModel_HiltModules.BindsModule.class,
          StretchTuningEditorViewModel_HiltModules.BindsModule.class,
          StretchTuningOverviewViewModel_HiltModules.BindsModule.class,
          TemperamentDialog2ViewModel_HiltModules.BindsModule.class,
          TemperamentEditorViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implementing MainActivity_GeneratedInjector means injecting a MainActivity needs an ActivityC.
   * The PreferenceResources, InstrumentResources and TemperamentResources it asks for must be
   * bindable here or in an ancestor component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Hilt's retained scope: it holds the lifecycle and SavedStateHandle modules and the ten view
   * model KeyModules, and is the parent of both ActivityC and ViewModelC.
   * ActivityComponentBuilderEntryPoint is how ActivityComponentManager gets an ActivityC builder
   * from here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          InstrumentEditorViewModel_HiltModules.KeyModule.class,
          InstrumentTunerViewModel_HiltModules.KeyModule.class,
          InstrumentViewModel_HiltModules.KeyModule.class,
          PreferencesViewModel_HiltModules.KeyModule.class,
          ReferenceNoteDialogViewModel_HiltModules.KeyModule.class,
          ScientificTunerViewModel_HiltModules.KeyModule.class,
          StretchTuningEditorViewModel_HiltModules.KeyModule.class,
          StretchTuningOverviewViewModel_HiltModules.KeyModule.class,
          TemperamentDialog2ViewModel_HiltModules.KeyModule.class,
          TemperamentEditorViewModel_HiltModules.KeyModule.class,
          TunerApplication_HiltComponents.ActivityCBuilderModule.class,
          TunerApplication_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A separate branch directly under SingletonC, with no link to the activity branch, so services
   * cannot see activity or view model bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component: bindings from ApplicationContextModule and CoroutinesScopeModule are visible
   * to every subcomponent below. Both the jakarta and javax Singleton annotations are present so
   * bindings scoped with either are accepted here. The builder entry points let Hilt's managers
   * create ActivityRetainedC and ServiceC from this root.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          CoroutinesScopeModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, TunerApplication_GeneratedInjector {
  }
}
