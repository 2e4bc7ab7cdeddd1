/*
 * Lays out one tree row inside a ConstraintLayout scope passed in from outside. The row has a 48
 * dp circular badge with the title, a column of texts placed against the badge and the action row,
 * and, only when the row is collapsed, a row of two clickable icons. All row data and both click
 * callbacks come through the constructor, and invoke reads them on each composition. Invoke reads
 * the scope's helpers hash code before reset and compares it afterwards, and calls
 * onHelpersHashCodeChanged only when the two differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.AvatarBackgroundColor
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.AvatarTextColor
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.LabelTextColor
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.SubTextColor

/**
 * Content of the ConstraintLayout that draws one row of the LAPU tree:
 * a round badge with the title, a column of texts and, when collapsed, two action icons.
 */
class LapuTreeRowDesignLapuTreeRowDesignInvokeInlinedConstraintLayoutClosure1x2(
    private val scope: ConstraintLayoutScope,
    private val onHelpersHashCodeChanged: () -> Unit,
    private val title: String,
    private val isExpanded: Boolean,
    private val label: String,
    private val detail: String?,
    private val primary: String,
    private val secondary: String,
    private val onLeftClick: (String) -> Unit,
    private val onRightClick: (String) -> Unit
) {
    /**
     * Declared as an operator, so an instance can be called like a composable lambda; every call
     * draws the whole row again from the constructor values.
     */
    @Composable
    operator fun invoke() {
        // Read before reset so that helper changes made while drawing can be found by the
        // comparison at the end.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears what the scope kept from the previous pass, so createRefs below starts from a
        // fresh set instead of adding to old references.
        scope.reset()
        with(scope) {
            // All three refs are always created, so infoRef can name actionsRef in its constraint
            // even when the expanded row does not compose the actions row.
            val (titleRef, infoRef, actionsRef) = createRefs()
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 12.dp, bottom = 20.dp)
                    .size(48.dp)
                    .background(AvatarBackgroundColor, CircleShape)
                    .wrapContentSize(Alignment.Center)
                    .constrainAs(titleRef) {
                        // Pins the badge to the parent's top-start corner; the padding inside the
                        // modifier keeps it 16 dp from the start and 20 dp from the top.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                color = AvatarTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The spacedBy arrangement puts 6 dp between the texts and centres the group
            // vertically.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .constrainAs(
                        infoRef,
                        remember(titleRef, actionsRef) {
                            // remember keeps this constraint object across recompositions and
                            // builds a new one only when titleRef or actionsRef changes.
                            LapuTreeRowDesignLapuTreeRowDesignClosure1x1x2x1(titleRef, actionsRef)
                        }
                    ),
                verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    color = LabelTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // The expanded row shows a single subtitle line; the collapsed row shows primary
                // and secondary on two lines.
                if (isExpanded) {
                    // The detail is appended only if it has a non-space character: primary "P"
                    // with detail "X" gives "P - X", while a null, empty or "   " detail shows
                    // just "P".
                    if (!detail.isNullOrEmpty() && detail.isNotBlank()) {
                        Text(
                            text = "$primary - $detail",
                            color = SubTextColor,
                            fontSize = 12.sp
                        )
                    } else {
                        Text(
                            text = primary,
                            color = SubTextColor,
                            fontSize = 12.sp
                        )
                    }
                } else {
                    Text(
                        text = primary,
                        color = SubTextColor,
                        fontSize = 12.sp
                    )
                    Text(
                        text = secondary,
                        color = SubTextColor,
                        fontSize = 12.sp
                    )
                }
            }
            // The actions row exists only for collapsed rows, so expanded rows have no clickable
            // icons.
            if (!isExpanded) {
                Row(
                    modifier = Modifier
                        .padding(4.dp)
                        .constrainAs(
                            actionsRef,
                            remember(infoRef) {
                                // Keyed on infoRef alone, so a new constraint object is made only
                                // when that reference changes.
                                LapuTreeRowDesignLapuTreeRowDesignClosure1x1x4x1(infoRef)
                            }
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_left_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable(
                                onClick = remember(onLeftClick, secondary) {
                                    // A new click handler is built only when onLeftClick or
                                    // secondary changes; otherwise the remembered one is reused,
                                    // so clickable gets the same instance.
                                    LapuTreeRowDesignLapuTreeRowDesignClosure1x1x5x1x1(onLeftClick, secondary)
                                }
                            )
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_more_info),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable(
                                onClick = remember(onRightClick, secondary) {
                                    // Same keying as the left icon, using onRightClick and
                                    // secondary.
                                    LapuTreeRowDesignLapuTreeRowDesignClosure1x1x5x2x1(onRightClick, secondary)
                                }
                            )
                    )
                }
            }
        }
        // Helper constraints changed during this pass, so the layout has to be measured again.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onHelpersHashCodeChanged()
        }
    }
}
