/*
 * Reacts to layout changes and to highlight changes. Each size change rebuilds the square from the
 * new width and height and reports that size to the listener. A highlight change only marks the
 * view for redrawing. Each draw then shades the whole view except the square and strokes the
 * square's border in the current colour.
 */
package facedetector.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dims the camera preview outside a centred square that the face has to fill; the square's border
 * turns green while the detector accepts the face in it.
 */
class CaptureLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * One instance is updated in place, so the object returned by getSquareRect follows every
     * later resize.
     */
    private val squareRect = RectF()
    private var borderHighlighted = false
    private var previewChangeListener: ((Int, Int) -> Unit)? = null

    /**
     * An alpha of 160 out of 255 leaves the preview partly visible behind the shade.
     */
    private val shadePaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The 4 dp stroke is converted to pixels, so a display density of 2 gives an 8 px border.
        strokeWidth = 4 * resources.displayMetrics.density
    }

    /**
     * The square, in this view's coordinates.
     */
    fun getSquareRect(): RectF = squareRect

    fun setBorderHighlighted(highlighted: Boolean) {
        // The redraw is requested only when the value actually changes. postInvalidate may be
        // called from a thread other than the UI thread.
        if (borderHighlighted != highlighted) {
            borderHighlighted = highlighted
            postInvalidate()
        }
    }

    /**
     * Told this view's width and height whenever they change.
     */
    fun setPreviewChangeListener(listener: (Int, Int) -> Unit) {
        previewChangeListener = listener
        // A listener set after layout has already happened is told the current size at once,
        // because onSizeChanged has already run and will not run again until the size changes.
        if (width > 0 && height > 0) {
            listener(width, height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The side is 0.8 of the shorter edge. For example, w=1080 and h=1920 give side=864 and a
        // square of (108, 528, 972, 1392).
        val side = SQUARE_SIZE_RATIO * minOf(w, h)
        squareRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
        previewChangeListener?.invoke(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shade = Path().apply {
            // Under the even-odd rule, the area inside both rectangles is left unfilled, which
            // cuts the square out of the shade.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(squareRect, Path.Direction.CW)
        }
        canvas.drawPath(shade, shadePaint)
        borderPaint.color = if (borderHighlighted) Color.GREEN else Color.WHITE
        canvas.drawRect(squareRect, borderPaint)
    }

    companion object {
        private const val SQUARE_SIZE_RATIO = 0.8f
    }
}
