/*
 * A second shared, stateless one-argument String callback of the same shape, kept as its own
 * object.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import kotlin.jvm.internal.Lambda

internal object LapuTreeRowDesignLapuTreeRowDesignPreviewClosure2 : Lambda<Unit>(1), (String) -> Unit {
    // The preview ignores clicks.
    override fun invoke(it: String) {
    }
}
