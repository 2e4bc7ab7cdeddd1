/*
 * Dagger factory for the key module's view-model key. get delegates to provideViewModelKey, which
 * passes the result of KeyModule.provide() through Preconditions.d.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposeBaseActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static String provideViewModelKey() {
    return Preconditions.d(ComposeBaseActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared factory, created when the holder class is first initialised.
   */
  private static final class InstanceHolder {
    private static final ComposeBaseActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeBaseActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
