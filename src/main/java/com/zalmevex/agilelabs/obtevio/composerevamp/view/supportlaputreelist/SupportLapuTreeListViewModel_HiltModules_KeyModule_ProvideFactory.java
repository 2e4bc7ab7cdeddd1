/*
 * Turns SupportLapuTreeListViewModel_HiltModules.KeyModule.provide into a Factory. get delegates
 * to the static provide, which passes the key-module result through Preconditions.d, so both entry
 * points behave identically. There is no per-instance state.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist;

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
public final class SupportLapuTreeListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(SupportLapuTreeListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This is the lazy-holder idiom: the class loader creates INSTANCE on first access to
     * InstanceHolder, yielding a single shared stateless instance without synchronisation.
     */
    private static final SupportLapuTreeListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportLapuTreeListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
