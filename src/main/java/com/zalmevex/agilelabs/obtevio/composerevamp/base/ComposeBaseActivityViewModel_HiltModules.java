package com.zalmevex.agilelabs.obtevio.composerevamp.base;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ComposeBaseActivityViewModel.class
)
public final class ComposeBaseActivityViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Must equal the view model's fully qualified name, because the string is used as its key.
     */
    public static String provide() {
      return "com.zalmevex.agilelabs.obtevio.composerevamp.base.ComposeBaseActivityViewModel";
    }
  }
}
