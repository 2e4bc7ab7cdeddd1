/*
 * Keeps one shared composable lambda that draws a filled back-arrow icon, so callers reuse a
 * single instance instead of building one per composition. backIconLambda wraps BackIconContent
 * once; invoking it hands the Composer and change flags to renderBackIcon, which either skips its
 * group or emits the icon between optional trace markers.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

object ComposableSingletons {

    object SupportLapuTreeListComponentKt {

        @JvmField
        var backIconLambda: Function2<Composer, Int, Any?> =
            composableLambdaInstance(483045402, false, BackIconContent)

        public fun getBackIconLambda(): Function2<Composer, Int, Any?> {
            return backIconLambda
        }

        object BackIconContent: Function2<Composer, Int, Unit> {

            fun renderBackIcon(composer: Composer, i: Int){
                // When the masked flags equal 2 and the composer is skipping, the earlier output
                // is kept and Icon is never called.
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(483045402, i, -1,
                            "com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist.ComposableSingletons\$SupportLapuTreeListComponentKt.lambda-1.<anonymous> (SupportLapuTreeListComponent.kt:68)")
                    }

                    val imageVector = Icons.Filled.ArrowBack

                    // default mask 12: modifier and tint fall back to their defaults
                    Icon(
                        imageVector = imageVector,
                        "backIcon", null,
                        0L,
                        composer, 0x30L.toInt(), 12
                    )
                    // Checked again so the end marker is only written while tracing is active.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            override fun invoke(
                p1: Composer,
                p2: Int,
            ) {
                // Delegating here lets this Unit-returning object be stored where a Function2
                // returning Any? is expected.
                renderBackIcon(p1, p2)
            }
        }
    }
}
