/*
 * Creates SupportLapuTreeRepository by calling its constructor directly with a NetworkModule,
 * without going through any module method. get pulls the dependency from the stored Provider and
 * passes it to newInstance. create and the public constructor are two ways to wire the same
 * factory.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.repository;

import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;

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
public final class SupportLapuTreeRepository_Factory implements Factory<SupportLapuTreeRepository> {
  // Provider queried once per get. This lets each new repository receive the NetworkModule the
  // provider returns at that moment.
  private Provider<NetworkModule> networkModuleProvider;

  public SupportLapuTreeRepository_Factory(Provider<NetworkModule> networkModuleProvider) {
    this.networkModuleProvider = networkModuleProvider;
  }

  @Override
  public SupportLapuTreeRepository get() {
    return newInstance(networkModuleProvider.get());
  }

  public static SupportLapuTreeRepository_Factory create(
      Provider<NetworkModule> networkModuleProvider) {
    return new SupportLapuTreeRepository_Factory(networkModuleProvider);
  }

  public static SupportLapuTreeRepository newInstance(NetworkModule networkModule) {
    // A plain constructor call, so every invocation yields a distinct repository object.
    return new SupportLapuTreeRepository(networkModule);
  }
}
