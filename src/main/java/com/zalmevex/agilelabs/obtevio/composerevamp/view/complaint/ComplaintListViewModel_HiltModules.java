package com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for ComplaintListViewModel, installed in ActivityRetainedComponent so
 * they follow the retained lifecycle rather than a single Activity.
 */
@OriginatingElement(
    topLevelClass = ComplaintListViewModel.class
)
public final class ComplaintListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The key is the view model's fully qualified class name. It must match the class exactly, and
     * a rename of the class or package has to update it.
     */
    public static String provide() {
      return "com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint.ComplaintListViewModel";
    }
  }
}
