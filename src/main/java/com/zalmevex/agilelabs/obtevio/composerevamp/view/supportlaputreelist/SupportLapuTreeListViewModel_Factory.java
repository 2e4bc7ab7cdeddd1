/*
 * Produces SupportLapuTreeListViewModel instances by constructor injection. create or the
 * constructor stores only a Provider of SupportLapuTreeRepository. Each get resolves that Provider
 * and passes the repository to newInstance, which calls the view-model constructor, so every get
 * returns a new view model.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist;

import com.zalmevex.agilelabs.obtevio.composerevamp.repository.SupportLapuTreeRepository;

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
public final class SupportLapuTreeListViewModel_Factory implements Factory<SupportLapuTreeListViewModel> {
  // Resolved on each get instead of at construction. The repository and its NetworkModule
  // dependency are therefore built only when a view model is actually requested.
  private Provider<SupportLapuTreeRepository> repositoryProvider;

  public SupportLapuTreeListViewModel_Factory(Provider<SupportLapuTreeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SupportLapuTreeListViewModel_Factory create(
      Provider<SupportLapuTreeRepository> repositoryProvider) {
    return new SupportLapuTreeListViewModel_Factory(repositoryProvider);
  }

  @Override
  public SupportLapuTreeListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SupportLapuTreeListViewModel newInstance(SupportLapuTreeRepository repository) {
    // Static entry point that skips the Provider for callers that already have the repository.
    return new SupportLapuTreeListViewModel(repository);
  }
}
