/*
 * Runs the wrapped callback with the stored string when the WhatsApp label is clicked.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

internal class LapuTreeCardLapuTreeRowDesignClosure1x1x5x2x1(
    private val callback: (String) -> Unit,
    private val argument: String
) : () -> Unit {
    override fun invoke() {
        callback(argument)
    }
}
