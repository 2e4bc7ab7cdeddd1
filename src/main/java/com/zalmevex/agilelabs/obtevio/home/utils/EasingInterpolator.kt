/*
 * Adapts an Ease curve to Android's TimeInterpolator by delegating to EasingProvider.
 */
package com.zalmevex.agilelabs.obtevio.home.utils

import android.animation.TimeInterpolator

class EasingInterpolator(private val ease: Ease): TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
         return EasingProvider.interpolate(ease, input)
    }

}
