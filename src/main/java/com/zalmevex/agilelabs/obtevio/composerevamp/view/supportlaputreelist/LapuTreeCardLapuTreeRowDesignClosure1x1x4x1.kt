package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the element after the anchor, vertically centered on it, up to the parent's end.
internal class LapuTreeCardLapuTreeRowDesignClosure1x1x4x1(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Leaves a 12.dp gap after the anchor.
        constrainScope.start.linkTo(anchor.end, 12.dp)
        constrainScope.top.linkTo(anchor.top)
        // Linking both top and bottom to the anchor centers the element vertically on it, even
        // when the heights differ.
        constrainScope.bottom.linkTo(anchor.bottom)
    }
}
