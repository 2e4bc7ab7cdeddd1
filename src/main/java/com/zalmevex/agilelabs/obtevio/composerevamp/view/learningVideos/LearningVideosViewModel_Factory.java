/*
 * Produces LearningVideosViewModel objects by constructor injection. Wiring happens through create
 * or the constructor, both of which only store the repository Provider. Each get then pulls a
 * LearningVideosRepository from that Provider and hands it to newInstance, which calls the
 * view-model constructor, so every call returns a new view model.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.learningVideos;

import com.zalmevex.agilelabs.obtevio.composerevamp.repository.LearningVideosRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningVideosViewModel_Factory implements Factory<LearningVideosViewModel> {
  // The view model needs this provider. It is kept unresolved until get so that the repository is
  // built only on demand.
  private Provider<LearningVideosRepository> repositoryProvider;

  public LearningVideosViewModel_Factory(Provider<LearningVideosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static LearningVideosViewModel_Factory create(
      Provider<LearningVideosRepository> repositoryProvider) {
    return new LearningVideosViewModel_Factory(repositoryProvider);
  }

  @Override
  public LearningVideosViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LearningVideosViewModel newInstance(LearningVideosRepository repository) {
    // newInstance is static, so code that already holds a repository can build the view model
    // without a factory instance.
    return new LearningVideosViewModel(repository);
  }
}
