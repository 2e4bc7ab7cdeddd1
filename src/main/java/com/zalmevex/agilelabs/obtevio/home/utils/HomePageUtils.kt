package com.zalmevex.agilelabs.obtevio.home.utils

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

object HomePageUtils {
     fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Uses the logical density dpi over 160. Example: densityDpi 320 gives 10 dp = 20 px.
        return (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }
}
