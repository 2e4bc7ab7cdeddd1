/*
 * Builds the whole popup in the constructor from the Builder's settings. A rounded TextView and an
 * arrow ImageView are stacked vertically: the arrow goes below the text for any gravity other than
 * BOTTOM and above it for BOTTOM. Both are wrapped in a non-focusable PopupWindow with a
 * transparent background. show() measures the content and places it relative to the anchor's
 * on-screen position, and Builder.show builds and shows in one call. Clicks on the bubble go to
 * the builder's listener, which receives this tooltip.
 */
package com.zalmevex.agilelabs.obtevio.tooltip

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zalmevex.agilelabs.obtevio.tooltip.listeners.OnClickListener

/**
 * [Tooltip] shows a text bubble with an arrow pointing at its anchor view, in a popup window
 * above (Gravity.TOP) or below (Gravity.BOTTOM) the anchor. Built with [Builder].
 */
class Tooltip private constructor(private val builder: Builder) {

    private val content: LinearLayout
    private val popupWindow: PopupWindow

    init {
        val context = builder.anchor.context
        val textView = TextView(context).apply {
            text = builder.text
            setTextColor(builder.textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize)
            setPadding(builder.padding, builder.padding, builder.padding, builder.padding)
            background = GradientDrawable().apply {
                setColor(builder.backgroundColor)
                cornerRadius = builder.cornerRadius
            }
        }
        // The text size in sp is multiplied by the density. For example, 14 at density 2.0 gives
        // an arrow 28 px wide and 14 px tall.
        val arrowSize = (builder.textSize * context.resources.displayMetrics.density).toInt()
        val arrowView = ImageView(context).apply {
            // The default ArrowDrawable receives the background colour and gravity, so it matches
            // the bubble. A custom drawable is used as given.
            setImageDrawable(builder.arrowDrawable ?: ArrowDrawable(builder.backgroundColor, builder.gravity))
            layoutParams = LinearLayout.LayoutParams(arrowSize, arrowSize / 2)
        }
        content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            if (builder.gravity == Gravity.BOTTOM) {
                // Only a custom drawable is rotated 180 degrees; the default one receives the
                // gravity instead.
                if (builder.arrowDrawable != null) arrowView.rotation = 180f
                addView(arrowView)
                addView(textView)
            } else {
                addView(textView)
                addView(arrowView)
            }
            // With no listener set, a click does nothing.
            setOnClickListener { builder.onClickListener?.onClick(this@Tooltip) }
        }
        popupWindow = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            // When cancelable is set, touches outside the popup dismiss it. The transparent
            // background leaves only the bubble and arrow visible.
            isOutsideTouchable = builder.cancelable
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    val isShowing: Boolean
        get() = popupWindow.isShowing

    /**
     * Places the bubble centred on the anchor, the margin away from it.
     */
    fun show(): Tooltip {
        val anchor = builder.anchor
        // The popup content has no size before it is shown, so an unspecified measure gives its
        // natural size for the centring below.
        content.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // For example, an anchor at x 100 that is 40 wide, with content 120 wide, gives 100 + 20 -
        // 60 = 60.
        val x = location[0] + anchor.width / 2 - content.measuredWidth / 2
        // For BOTTOM the bubble starts the margin below the anchor. Otherwise it ends the margin
        // above the anchor: an anchor at y 300 with content 80 tall and margin 10 gives y 210.
        val y = if (builder.gravity == Gravity.BOTTOM) {
            location[1] + anchor.height + builder.margin
        } else {
            location[1] - content.measuredHeight - builder.margin
        }
        // Negative coordinates are raised to 0, so near the left or top edge the bubble is no
        // longer centred on the anchor.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, maxOf(x, 0), maxOf(y, 0))
        return this
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * Defaults: above the anchor, dark grey background, white 14 sp text, no corner radius,
     * padding or margin, and not cancelable.
     */
    class Builder(internal val anchor: View) {
        internal var gravity: Int = Gravity.TOP
        internal var text: CharSequence? = null
        internal var backgroundColor: Int = Color.DKGRAY
        internal var textColor: Int = Color.WHITE
        internal var textSize: Float = 14f
        internal var cornerRadius: Float = 0f
        internal var cancelable: Boolean = false
        internal var padding: Int = 0
        internal var margin: Int = 0
        internal var arrowDrawable: Drawable? = null
        internal var onClickListener: OnClickListener? = null

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setText(text: CharSequence?) = apply { this.text = text }
        fun setBackgroundColor(color: Int) = apply { this.backgroundColor = color }
        fun setTextColor(color: Int) = apply { this.textColor = color }
        fun setTextSize(size: Float) = apply { this.textSize = size }
        fun setCornerRadius(radius: Float) = apply { this.cornerRadius = radius }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setPadding(padding: Int) = apply { this.padding = padding }
        fun setMargin(margin: Int) = apply { this.margin = margin }
        fun setArrowDrawable(drawable: Drawable?) = apply { this.arrowDrawable = drawable }
        fun setOnClickListener(listener: OnClickListener?) = apply { this.onClickListener = listener }

        fun show(): Tooltip = Tooltip(this).show()
    }
}
