/*
 * Supplies the NetworkModule by asking the held RepositoryModule through its provideNetworkModule
 * method. The instance path (create, then get) and the static provideNetworkModule path share one
 * body. No value is stored, so repeated get calls return whatever the module hands back each time.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.di;

import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;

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
public final class RepositoryModule_ProvideNetworkModuleFactory implements Factory<NetworkModule> {
  // Module that holds provideNetworkModule. It is fixed at construction.
  private RepositoryModule module;

  public RepositoryModule_ProvideNetworkModuleFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvideNetworkModuleFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideNetworkModuleFactory(module);
  }

  @Override
  public NetworkModule get() {
    return provideNetworkModule(module);
  }

  public static NetworkModule provideNetworkModule(RepositoryModule instance) {
    return Preconditions.d(instance.provideNetworkModule());
  }
}
