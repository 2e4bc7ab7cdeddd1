/*
 * Supplies a LearningVideosRepository by delegating to the RepositoryModule it holds. An instance
 * made by create answers get, and the static provideLearningVideosRepository does the same work
 * for a caller that already has a module. Both paths call the module's
 * provideLearningVideosRepository and pass its result through Preconditions.d, and nothing is
 * cached between calls.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.di;

import com.zalmevex.agilelabs.obtevio.composerevamp.repository.LearningVideosRepository;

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
public final class RepositoryModule_ProvideLearningVideosRepositoryFactory implements Factory<LearningVideosRepository> {
  // Module asked for a repository on each get. It is assigned only in the constructor.
  private RepositoryModule module;

  public RepositoryModule_ProvideLearningVideosRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvideLearningVideosRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideLearningVideosRepositoryFactory(module);
  }

  @Override
  public LearningVideosRepository get() {
    return provideLearningVideosRepository(module);
  }

  public static LearningVideosRepository provideLearningVideosRepository(RepositoryModule instance) {
    return Preconditions.d(instance.provideLearningVideosRepository());
  }
}
