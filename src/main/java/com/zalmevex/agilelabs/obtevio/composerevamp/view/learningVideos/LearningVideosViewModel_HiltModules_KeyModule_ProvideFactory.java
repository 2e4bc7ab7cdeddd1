/*
 * Exposes the value of LearningVideosViewModel_HiltModules.KeyModule.provide as a Factory. The
 * instance get and the static provide run the same call, passing the key-module result through
 * Preconditions.d. The class has no fields, so every instance behaves the same.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.learningVideos;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningVideosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(LearningVideosViewModel_HiltModules.KeyModule.provide());
  }

  // This is the lazy-holder idiom: the JVM initialises INSTANCE only when InstanceHolder is first
  // touched, giving one shared instance without explicit locking.
  private static final class InstanceHolder {
    private static final LearningVideosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearningVideosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
