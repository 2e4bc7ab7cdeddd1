/*
 * Hilt entry point installed in the activity component. Hilt_ComposeBaseActivity casts its
 * generated component to this interface and calls injectActivity to inject a ComposeBaseActivity.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeBaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ComposeBaseActivity_GeneratedInjector {
  void injectActivity(ComposeBaseActivity activity);
}
