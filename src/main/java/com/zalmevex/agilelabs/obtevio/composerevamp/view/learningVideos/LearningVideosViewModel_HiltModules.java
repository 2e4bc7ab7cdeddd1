package com.zalmevex.agilelabs.obtevio.composerevamp.view.learningVideos;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for LearningVideosViewModel, installed in ActivityRetainedComponent so
 * the bindings outlive configuration changes.
 */
@OriginatingElement(
    topLevelClass = LearningVideosViewModel.class
)
public final class LearningVideosViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Must equal the fully qualified name of LearningVideosViewModel. The package segment uses
     * camel-case learningVideos, and it has to stay in step with any rename.
     */
    public static String provide() {
      return "com.zalmevex.agilelabs.obtevio.composerevamp.view.learningVideos.LearningVideosViewModel";
    }
  }
}
