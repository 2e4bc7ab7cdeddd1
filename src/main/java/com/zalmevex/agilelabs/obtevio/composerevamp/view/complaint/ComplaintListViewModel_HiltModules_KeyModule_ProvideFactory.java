package com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Turns ComplaintListViewModel_HiltModules.KeyModule.provide into a Factory. The instance get and
 * the static provide share one body that passes the key-module result through Preconditions.d. The
 * class has no fields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComplaintListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(ComplaintListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This is the lazy-holder idiom: the JVM builds INSTANCE only when InstanceHolder is first
     * accessed, giving one shared instance without locking.
     */
    private static final ComplaintListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComplaintListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
