package com.zalmevex.agilelabs.obtevio.composerevamp.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt's modules for ComposeBaseActivityViewModel: the view model itself, bound into the view-model map of
 * ViewModelComponent, and its key, which marks it as a Hilt view model for HiltViewModelFactory.
 */
@OriginatingElement(
    topLevelClass = ComposeBaseActivityViewModel.class
)
public final class ComposeBaseActivityViewModel_HiltModules {
  private ComposeBaseActivityViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ComposeBaseActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ComposeBaseActivityViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ComposeBaseActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
