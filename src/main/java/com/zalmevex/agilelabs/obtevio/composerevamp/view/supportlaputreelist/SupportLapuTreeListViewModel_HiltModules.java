package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for SupportLapuTreeListViewModel, installed in ActivityRetainedComponent
 * like the other view models here.
 */
@OriginatingElement(
    topLevelClass = SupportLapuTreeListViewModel.class
)
public final class SupportLapuTreeListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Must match the view model's fully qualified class name exactly, including the all-lowercase
     * supportlaputreelist package.
     */
    public static String provide() {
      return "com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist.SupportLapuTreeListViewModel";
    }
  }
}
