/*
 * Supplies a shared, stateless String callback for previews that need a click handler.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import kotlin.jvm.internal.Lambda

internal object LapuTreeRowDesignLapuTreeRowDesignPreviewClosure : Lambda<Unit>(1), (String) -> Unit {
    // The preview ignores clicks.
    override fun invoke(it: String) {
    }
}
