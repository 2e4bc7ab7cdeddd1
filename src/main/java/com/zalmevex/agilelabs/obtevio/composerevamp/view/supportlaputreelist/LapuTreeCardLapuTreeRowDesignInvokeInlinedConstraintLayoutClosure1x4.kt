/*
 * Serves as a semantics block. invoke runs setToolingSemantics on the receiver, which passes that
 * receiver and the stored measurer to ToolingUtilsKt.a and writes nothing else itself.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt

/**
 * Semantics block that hands the measurer to the tooling helpers.
 */
class LapuTreeCardLapuTreeRowDesignInvokeInlinedConstraintLayoutClosure1x4(
  private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

  private fun SemanticsPropertyReceiver.setToolingSemantics() {
    ToolingUtilsKt.a(this, measurer)
  }

  override fun invoke(p1: SemanticsPropertyReceiver) {
    p1.setToolingSemantics()
  }
}
