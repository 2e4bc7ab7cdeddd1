/*
 * Dagger factory for ComposeBaseActivityViewModel, which takes no dependencies. get and
 * newInstance build a new view model on every call, while create returns the one shared factory
 * kept in InstanceHolder.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposeBaseActivityViewModel_Factory implements Factory<ComposeBaseActivityViewModel> {
  @Override
  public ComposeBaseActivityViewModel get() {
    return newInstance();
  }

  public static ComposeBaseActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComposeBaseActivityViewModel newInstance() {
    return new ComposeBaseActivityViewModel();
  }

  /**
   * This holder class is initialised on first use, so the shared factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final ComposeBaseActivityViewModel_Factory INSTANCE = new ComposeBaseActivityViewModel_Factory();
  }
}
