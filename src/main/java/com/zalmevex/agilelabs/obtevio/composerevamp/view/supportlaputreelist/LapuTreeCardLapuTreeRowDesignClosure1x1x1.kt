/*
 * Supplies the thumbnail's constraints; one shared object serves every call, since it holds no
 * state.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.constraintlayout.compose.ConstrainScope

// Pins the element to the parent's top-start corner.
internal object LapuTreeCardLapuTreeRowDesignClosure1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
