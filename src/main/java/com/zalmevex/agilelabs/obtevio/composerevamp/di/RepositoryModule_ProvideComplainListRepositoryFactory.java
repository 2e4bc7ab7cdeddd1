/*
 * Supplies a ComplaintListRepository by delegating to the RepositoryModule it holds. Callers
 * either build an instance through create and call get, or call the static
 * provideComplainListRepository with a module. Both paths end in the module's
 * provideComplaintListRepository, so the factory keeps no result and each get asks the module
 * again.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.di;

import com.zalmevex.agilelabs.obtevio.composerevamp.repository.ComplaintListRepository;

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
public final class RepositoryModule_ProvideComplainListRepositoryFactory implements Factory<ComplaintListRepository> {
  // Module whose provider method yields the repository. It is set once by the constructor and read
  // on every get.
  private RepositoryModule module;

  public RepositoryModule_ProvideComplainListRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvideComplainListRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideComplainListRepositoryFactory(module);
  }

  @Override
  public ComplaintListRepository get() {
    return provideComplainListRepository(module);
  }

  public static ComplaintListRepository provideComplainListRepository(RepositoryModule instance) {
    return Preconditions.d(instance.provideComplaintListRepository());
  }
}
