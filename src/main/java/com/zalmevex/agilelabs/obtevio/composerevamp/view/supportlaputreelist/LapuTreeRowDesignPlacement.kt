/*
 * Runs as a layout's placement block. When it is invoked with a placement scope, it calls w on the
 * measurer with that scope and the children list it was built with. The measure policy builds it
 * with the same list it handed to the measurer.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Places the measured children through the measurer.
 */
class LapuTreeRowDesignPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {

  private fun Placeable.PlacementScope.placement(){
    measurer.w(this, measurables)
  }

  override fun invoke(p1: Placeable.PlacementScope) {
    p1.placement()
  }
}
