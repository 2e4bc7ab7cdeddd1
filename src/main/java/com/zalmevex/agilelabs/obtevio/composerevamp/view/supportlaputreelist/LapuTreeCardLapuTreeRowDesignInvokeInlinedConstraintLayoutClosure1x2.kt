/*
 * Measures the row's ConstraintLayout. It reads sizeState, then asks the measurer for a size from
 * the incoming constraints, the layout direction, the constraint set, the children and layoutMode.
 * It then reads positionState and reports that size, with a placement block that places the same
 * children through the same measurer.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy of the row's ConstraintLayout.
 */
class LapuTreeCardLapuTreeRowDesignInvokeInlinedConstraintLayoutClosure1x2 (
    private val sizeState: MutableState<*>,
    private val measurer: Measurer,
    private val dsl: ConstraintSetForInlineDsl,
    private val layoutMode: Int,
    private val positionState: MutableState<*>
) : MeasurePolicy{

  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // the state reads make measurement follow changes of both states
    sizeState.value
    // The constraints are passed on unchanged, and the returned width and height become the
    // layout's size as they are.
    val size = measurer.x(
      constraints,
      layoutDirection,
      dsl,
      measurables,
      layoutMode
    )
    positionState.value
    return layout(
      size.width,
      size.height,
      placementBlock = LapuTreeRowDesignPlacement(measurer, measurables)
    )
  }
}
