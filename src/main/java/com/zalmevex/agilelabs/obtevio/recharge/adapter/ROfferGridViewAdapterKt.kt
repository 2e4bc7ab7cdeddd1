package com.zalmevex.agilelabs.obtevio.recharge.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat

/**
 * Replacement for [android.view.View.setBackgroundDrawable] with an extra constraint: instead
 * of blindly setting the padding once more, this view's padding will be restored. That is, we
 * can set the background drawable on a view without altering its visual bounds.
 */
fun View.setBackgroundKeepPadding(background: Drawable) {
    // Padding is read before the background is set because setting a background can replace the
    // padding with the drawable's own padding.
    val paddingBottom = this.paddingBottom
    // Start and end are used instead of left and right so the padding stays correct in
    // right-to-left layouts.
    val paddingStart = ViewCompat.getPaddingStart(this)
    val paddingEnd = ViewCompat.getPaddingEnd(this)
    val paddingTop = this.paddingTop
    ViewCompat.setBackground(this, background)
    ViewCompat.setPaddingRelative(this, paddingStart, paddingTop, paddingEnd, paddingBottom)
}
