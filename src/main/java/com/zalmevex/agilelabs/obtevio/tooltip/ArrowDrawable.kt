/*
 * Draws a filled, rounded arrow shape in one paint color, with its base on the edge named by the
 * gravity given at construction and its tip extending into the bounds. updatePath builds the
 * outline into a cached Path each time the bounds change, and every draw call reuses it; draw
 * builds it lazily if it was never built. Alpha, color and color filter all go to the single
 * Paint, and getOpacity derives its answer from that paint.
 */
package com.zalmevex.agilelabs.obtevio.tooltip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity

/**
 * [ArrowDrawable] class draws an arrow.
 */
class ArrowDrawable(
    color: Int,
    private val gravity: Int
) : ColorDrawable() {

    private val backgroundColor: Int = 0
    /**
     * Null until first built, then replaced with a new Path on every bounds change rather than
     * reset.
     */
    private var path: Path? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)

        if (path == null) {
            updatePath(bounds)
        }
        canvas.drawPath(path!!, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    /**
     * The alpha byte of the color decides the result: 0xFF is opaque, 0 is transparent, and
     * anything else, such as 0x80, is translucent; a color filter always gives translucent.
     */
    override fun getOpacity(): Int {
        return if (paint.colorFilter != null) PixelFormat.TRANSLUCENT
        else when (paint.color ushr 24) {
            255 -> PixelFormat.OPAQUE
            0 -> PixelFormat.TRANSPARENT
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun setColor(color: Int) {
        paint.color = color
    }

    /**
     * Rebuilds the path so the shape scales with the new bounds.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updatePath(bounds)
    }

    /**
     * Synchronized on the drawable, so the lazy build in draw and the rebuild in onBoundsChange
     * cannot interleave on the shared path field.
     */
    @Synchronized
    private fun updatePath(bounds: Rect) {
        path = Path()
        val desiredWidth = bounds.width()
        val desiredHeight = bounds.height()
        // Every size comes from 5% of the bounds with integer division: 200x100 gives arrowWidth
        // 10 and arrowHeight 5, and a dimension below 20 px gives 0.
        val arrowRatio = 5
        val arrowWidth = desiredWidth * arrowRatio / 100
        val arrowHeight = desiredHeight * arrowRatio / 100
        // Gravity is compared by equality, so combined flags or values such as START match no
        // branch and leave an empty path that draws nothing.
        when (gravity) {
            // The base runs down the left edge from (0,0) to (0,h). For 200x100: unit 12.5, neck
            // at (100,37.5), edge control at (2.5,25); the middle curve is pulled toward (300,50),
            // past the right edge, to round the tip, returns to the neck at (100,62.5) and curves
            // back to (0,100).
            Gravity.LEFT -> {
                val unit = arrowHeight * 2.5f
                val neckX = arrowWidth * 10f
                val neckY = 3f * unit
                val controlX = arrowWidth / 4f
                val controlY = unit * 2f
                path?.apply {
                    moveTo(0f, 0f)
                    cubicTo(0f, 0f, controlX, controlY, neckX, neckY)
                    cubicTo(
                            neckX,
                            neckY,
                            desiredWidth * 1.5f,
                            (desiredHeight / 2).toFloat(),
                            neckX,
                            desiredHeight - neckY
                    )
                    cubicTo(
                            neckX,
                            desiredHeight - neckY,
                            controlX,
                            desiredHeight - controlY,
                            0f,
                            desiredHeight.toFloat()
                    )
                }
            }
            // Mirror of LEFT about the vertical centre, with the base on the right edge; for
            // 200x100 the neck sits at x=100 and the tip control at x=-100.
            Gravity.RIGHT -> {
                val unit = arrowHeight * 2.5f
                val neckY = 3f * unit
                val controlY = unit * 2f
                val controlX = desiredWidth - arrowWidth / 4f
                val neckX = desiredWidth - 10f * arrowWidth
                path?.apply {
                    moveTo(desiredWidth.toFloat(), 0f)
                    cubicTo(desiredWidth.toFloat(), 0f, controlX, controlY, neckX, neckY)
                    cubicTo(
                            neckX,
                            neckY,
                            -neckX,
                            (desiredHeight / 2).toFloat(),
                            neckX,
                            desiredHeight - neckY
                    )
                    cubicTo(
                            neckX,
                            desiredHeight - neckY,
                            controlX,
                            desiredHeight - controlY,
                            desiredWidth.toFloat(),
                            desiredHeight.toFloat()
                    )
                }
            }
            // Same construction with the axes swapped: the base lies along the top edge, the necks
            // sit at neckX and width minus neckX, and the tip is pulled down toward 1.5 times the
            // height.
            Gravity.TOP -> {
                val unit = arrowWidth * 2.5f
                val neckX = 3f * unit
                val neckY = arrowHeight * 10f
                val controlX = unit * 2f
                val controlY = arrowHeight / 4f
                path?.apply {
                    moveTo(0f, 0f)
                    cubicTo(0f, 0f, controlX, controlY, neckX, neckY)
                    cubicTo(
                            neckX,
                            neckY,
                            (desiredWidth / 2).toFloat(),
                            desiredHeight * 1.5f,
                            desiredWidth - neckX,
                            neckY
                    )
                    cubicTo(
                            desiredWidth - neckX,
                            neckY,
                            desiredWidth - controlX,
                            controlY,
                            desiredWidth.toFloat(),
                            0f
                    )
                }
            }
            // Mirror of TOP: the base lies along the bottom edge and the tip is pulled upward
            // toward -neckY.
            Gravity.BOTTOM -> {
                val unit = arrowWidth * 2.5f
                val neckX = 3f * unit
                val controlX = unit * 2f
                val controlY = desiredHeight - arrowHeight / 4f
                val neckY = desiredHeight - 10f * arrowHeight
                path?.apply {
                    moveTo(0f, desiredHeight.toFloat())
                    cubicTo(0f, desiredHeight.toFloat(), controlX, controlY, neckX, neckY)
                    cubicTo(
                            neckX,
                            neckY,
                            (desiredWidth / 2).toFloat(),
                            -neckY,
                            desiredWidth - neckX,
                            neckY
                    )
                    cubicTo(
                            desiredWidth - neckX,
                            neckY,
                            desiredWidth - controlX,
                            controlY,
                            desiredWidth.toFloat(),
                            desiredHeight.toFloat()
                    )
                }
            }
        }
        // Closing adds the straight segment back to the starting corner, which forms the base
        // along the chosen edge.
        path?.close()
    }
}
