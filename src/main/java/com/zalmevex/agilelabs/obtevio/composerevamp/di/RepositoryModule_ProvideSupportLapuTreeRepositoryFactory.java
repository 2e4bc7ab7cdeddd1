/*
 * Builds a SupportLapuTreeRepository from the RepositoryModule, which needs a NetworkModule
 * argument. The factory keeps a Provider for that dependency and resolves it only when get runs.
 * get then hands the module and the fresh NetworkModule to the static
 * provideSupportLapuTreeRepository, which callers may also use directly when they already hold
 * both values.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.di;

import com.zalmevex.agilelabs.obtevio.composerevamp.repository.SupportLapuTreeRepository;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class RepositoryModule_ProvideSupportLapuTreeRepositoryFactory implements Factory<SupportLapuTreeRepository> {
  private RepositoryModule module;

  // Resolved lazily on each get, not at construction. The NetworkModule therefore does not have to
  // exist when this factory is wired, only when a repository is first requested.
  private Provider<NetworkModule> networkModuleProvider;

  public RepositoryModule_ProvideSupportLapuTreeRepositoryFactory(RepositoryModule module,
      Provider<NetworkModule> networkModuleProvider) {
    this.module = module;
    this.networkModuleProvider = networkModuleProvider;
  }

  public static RepositoryModule_ProvideSupportLapuTreeRepositoryFactory create(RepositoryModule module,
      Provider<NetworkModule> networkModuleProvider) {
    return new RepositoryModule_ProvideSupportLapuTreeRepositoryFactory(module, networkModuleProvider);
  }

  @Override
  public SupportLapuTreeRepository get() {
    // The NetworkModule is fetched before the module method runs, because Java evaluates arguments
    // first. A failure in that provider stops the call before provideSupportLapuTreeRepository is
    // reached.
    return provideSupportLapuTreeRepository(module, networkModuleProvider.get());
  }

  public static SupportLapuTreeRepository provideSupportLapuTreeRepository(RepositoryModule instance,
      NetworkModule networkModule) {
    return Preconditions.d(instance.provideSupportLapuTreeRepository(networkModule));
  }
}
