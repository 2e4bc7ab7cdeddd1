/*
 * Produces ComplaintListViewModel instances through constructor injection. get asks the stored
 * Provider for a ComplaintListRepository and passes it to newInstance, which calls the view-model
 * constructor. The result is that each get builds a new view model around the repository the
 * provider returns for that call.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint;

import com.zalmevex.agilelabs.obtevio.composerevamp.repository.ComplaintListRepository;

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
public final class ComplaintListViewModel_Factory implements Factory<ComplaintListViewModel> {
  // Source of the repository. It is read on every get rather than once, so the factory itself
  // holds no repository.
  private Provider<ComplaintListRepository> repositoryProvider;

  public ComplaintListViewModel_Factory(Provider<ComplaintListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComplaintListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ComplaintListViewModel newInstance(ComplaintListRepository repository) {
    return new ComplaintListViewModel(repository);
  }
}
