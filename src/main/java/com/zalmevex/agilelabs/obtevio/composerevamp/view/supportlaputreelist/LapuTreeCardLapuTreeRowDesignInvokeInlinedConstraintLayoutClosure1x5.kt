/*
 * Lays out one tree-card row inside a ConstraintLayout scope: a round 48dp title badge, a column
 * of text lines, and a row of two icons. Each invocation writes the shared state and resets the
 * scope. It then creates three refs and constrains every child through a constraint object. The
 * column's constraints depend on the badge and icon refs, and the icons' constraints depend on the
 * column ref. The scope's helpersHashCode is compared before and after, and onLayoutChanged is
 * scheduled only when it differs. showDetail switches both the text lines under the subtitle and
 * whether the icons show and take clicks.
 */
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.ColorBrandPrimaryFrostWhite
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.ColorSecondaryNeutralLightSteel
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.ColorSecondaryNeutralSlateBlue
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.ColorSubtitleText

/**
 * Holds every input as a read-only property, so invoke always renders from the values fixed at
 * construction.
 */
class LapuTreeCardLapuTreeRowDesignInvokeInlinedConstraintLayoutClosure1x5(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val title: String,
    private val subtitle: String,
    private val showDetail: Boolean,
    private val detail: String?,
    private val name: String,
    private val code: String,
    private val onFirstIconClick: (String) -> Unit,
    private val onSecondIconClick: (String) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        state.value = Unit
        // Captured before reset so that the check at the end can tell whether this composition
        // produced different helpers than the last one.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears refs and helpers left from the previous composition, so createRefs hands out a
        // fresh set and old constraints do not pile up.
        scope.reset()

        with(scope) {
            // Destructuring takes exactly three refs, one each for the badge, the text column and
            // the icon row.
            val (titleRef, detailRef, iconsRef) = createRefs()

            Text(
                text = title,
                color = ColorSecondaryNeutralLightSteel(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 12.dp, bottom = 20.dp)
                    .size(48.dp)
                    .background(ColorBrandPrimaryFrostWhite(), CircleShape)
                    .wrapContentSize(Alignment.Center)
                    .constrainAs(titleRef, LapuTreeCardLapuTreeRowDesignClosure1x1x1),
                textAlign = TextAlign.Center
            )

            // Subtitle with name, detail and code
            Column(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .constrainAs(
                        detailRef,
                        remember(titleRef, iconsRef) {
                            // Keyed on both refs, so the constraint object is rebuilt only when
                            // the title ref or the icon ref changes.
                            LapuTreeCardLapuTreeRowDesignClosure1x1x2x1(titleRef, iconsRef)
                        }
                    ),
                verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = subtitle,
                    color = ColorSubtitleText(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                if (showDetail) {
                    // Null, empty and whitespace-only detail all fall here and show just the name.
                    // For example, detail "  " with name "Kit" shows "Kit".
                    if (detail.isNullOrEmpty() || detail.isBlank()) {
                        Text(
                            text = name,
                            fontSize = 12.sp,
                            color = ColorSecondaryNeutralSlateBlue()
                        )
                    } else {
                        // Reached only when detail has visible text, so name "Kit" and detail
                        // "Blue" give "Kit - Blue".
                        Text(
                            text = "$name - $detail",
                            fontSize = 12.sp,
                            color = ColorSecondaryNeutralSlateBlue()
                        )
                    }
                } else {
                    // When the detail is not shown, the name and code sit on two separate lines.
                    Text(
                        text = name,
                        fontSize = 12.sp,
                        color = ColorSecondaryNeutralSlateBlue()
                    )
                    Text(
                        text = code,
                        fontSize = 12.sp,
                        color = ColorSecondaryNeutralSlateBlue()
                    )
                }
            }

            // Icons Row, hidden while the detail is shown
            Row(
                modifier = Modifier
                    .padding(4.dp)
                    .constrainAs(
                        iconsRef,
                        remember(detailRef) { LapuTreeCardLapuTreeRowDesignClosure1x1x4x1(detailRef) }
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icons are made transparent rather than removed, so the row keeps its width.
                // They take no clicks while hidden.
                val iconAlpha = if (showDetail) 0f else 1f

                Image(
                    painter = painterResource(id = R.drawable.lapu_ic_info_tree),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable(
                            enabled = !showDetail,
                            onClick = remember(onFirstIconClick, code) {
                                // Remembered on the handler and code, so a new code yields a new
                                // click lambda and the click reports the row's current code.
                                LapuTreeCardLapuTreeRowDesignClosure1x1x5x1x1(onFirstIconClick, code)
                            }
                        )
                        .alpha(iconAlpha)
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_img_cart),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable(
                            enabled = !showDetail,
                            onClick = remember(onSecondIconClick, code) {
                                // Same keying as the first icon, pairing the second handler with
                                // this row's code.
                                LapuTreeCardLapuTreeRowDesignClosure1x1x5x2x1(onSecondIconClick, code)
                            }
                        )
                        .alpha(iconAlpha)
                )
            }
        }

        // Let the layout know when its helpers changed during this composition
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs only after the composition is applied, so onLayoutChanged is never
            // called during composition itself.
            SideEffect(onLayoutChanged)
        }
    }
}
