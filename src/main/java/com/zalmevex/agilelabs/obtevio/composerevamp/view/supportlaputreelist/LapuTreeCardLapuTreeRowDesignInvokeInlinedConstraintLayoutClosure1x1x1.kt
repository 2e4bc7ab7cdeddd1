/*
 * Wraps a clone of the scope's container object in a RawConstraintSet. The first call seeds both
 * states with it, and later calls send it on the channel. The file-level suppression lets the code
 * reach members that visibility checks would reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class LapuTreeCardLapuTreeRowDesignInvokeInlinedConstraintLayoutClosure1x1x1(
    private val scope: ConstraintLayoutScope,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // Once both states are seeded, further changes are sent through the channel.
        if (startState.value != null && endState.value != null) {
            // trySend does not suspend and its result is ignored, so a set is dropped if the
            // channel is full or closed.
            channel.trySend(constraintSet)
        } else {
            startState.value = constraintSet
            endState.value = startState.value
        }
    }
}
