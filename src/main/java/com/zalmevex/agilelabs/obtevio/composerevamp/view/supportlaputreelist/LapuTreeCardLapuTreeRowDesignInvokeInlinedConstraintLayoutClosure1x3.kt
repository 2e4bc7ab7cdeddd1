/*
 * Acts as a no-argument callback. Each call negates expanded, so two calls restore the first
 * value, and then it calls m(true) on the constraint set.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Flips [expanded] and updates [dsl].
 */
class LapuTreeCardLapuTreeRowDesignInvokeInlinedConstraintLayoutClosure1x3(
  private val expanded: MutableState<Boolean>,
  private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {

  private fun toggle() {
    expanded.value = !expanded.value
    dsl.m(true)
  }

  override fun invoke() {
    toggle()
  }
}
