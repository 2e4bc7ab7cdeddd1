/*
 * Gives the name label its slot between the thumbnail and the Call label. With width set to
 * fillToConstraints, the text is sized to that gap rather than to its own content.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Spans the element between two references along the parent's top.
internal class LapuTreeCardLapuTreeRowDesignClosure1x1x2x1(
    private val startReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(startReference.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(endReference.start)
        constrainScope.width = Dimension.fillToConstraints
    }
}
