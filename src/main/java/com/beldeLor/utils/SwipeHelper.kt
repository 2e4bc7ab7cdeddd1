/*
 * Draws a row of buttons beneath a RecyclerView row as it is swiped left, and stops the row from
 * sliding farther than the buttons' combined width. Subclasses supply the buttons for each adapter
 * position through createButtons. onChildDraw creates them on first draw and caches them by
 * position. When a different row is swiped, onSwiped queues the previously swiped position and
 * asks the adapter to redraw it.
 */
package com.beldeLor.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.max

/**
 * Enables no drag directions and only leftward swipes, so onChildDraw sees a negative dX while a
 * row is being swiped.
 */
abstract class SwipeHelper(
    private val recyclerView: RecyclerView
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Buttons for each adapter position, filled by onChildDraw and reused on later frames, so
     * createButtons is not called again for a cached position.
     */
    private val buttonsByPosition : MutableMap<Int, List<UnderlayButton>> = mutableMapOf()
    // Positions whose rows have to be redrawn in their closed state; each position is queued once
    private val recoverQueue = object : LinkedList<Int>() {
        override fun add(element: Int): Boolean {
            if (contains(element)) return false
            return super.add(element)
        }
    }
    /**
     * Position of the last swiped row; it starts at 0, so the first swipe of any other row queues
     * position 0 for redraw.
     */
    private var previousPosition = 0


    /**
     * Returning an empty list leaves that row without buttons, because onChildDraw then returns
     * before drawing.
     */
    abstract fun createButtons(position: Int) : List<UnderlayButton>

    private fun drawButtons(
        canvas: Canvas,
        buttons: List<UnderlayButton>,
        itemView: View,
        dX: Float
    ) {
        var right = itemView.right
        // Buttons are laid out right to left, with the first one against the row's right edge, and
        // each gets a share of the swipe distance in proportion to its width. For widths 100 and
        // 200 and a dX of -150, they span 50 px and 100 px.
        buttons.forEach { button ->
            val width = button.getWidth()/totalWidth(buttons)*abs(dX)
            val left = right - width
            button.draw(
                canvas,
                RectF(left, itemView.top.toFloat(), right.toFloat(), itemView.bottom.toFloat())
                )
            right = left.toInt()
        }
    }

    private fun notifyRecoveredItems() {
        while (!recoverQueue.isEmpty()) {
            // poll returns null only on an empty queue, so the break just ends the loop.
            val item = recoverQueue.poll() ?: break
            recyclerView.adapter?.notifyItemChanged(item)
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        var maxDX = dX
        val itemView = viewHolder.itemView

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX < 0) {
                if (!buttonsByPosition.containsKey(position)) {
                    val buttons = createButtons(position)
                    buttonsByPosition[position] = buttons
                }

                val buttons = buttonsByPosition[position] ?: return
                if (buttons.isEmpty()) return
                // Clamps the swipe so the row never slides past its buttons: with a total width of
                // 300, a dX of -450 becomes -300, while a dX of -120 stays -120.
                maxDX = max(-totalWidth(buttons), dX)
                drawButtons(canvas, buttons, itemView, maxDX)
            }
        }
        // Passing maxDX rather than dX makes the base class move the row only as far as the clamp
        // allows; rightward or non-swipe motion passes through unchanged.
        super.onChildDraw(
            canvas,
            recyclerView,
            viewHolder,
            maxDX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        if (previousPosition != position) recoverQueue.add(previousPosition)
        previousPosition = position
        notifyRecoveredItems()
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    interface UnderlayButtonClickListener

    class UnderlayButton {
        private var text:String
        private  var colorRes:Int
        private var width = 0f
        private var textSize = 0f
        private var context: Context
        private lateinit var rect: RectF
        private var textOffsetX : Float = 0F

        constructor(
            context: Context,
            text: String,
            textSize: Float,
            textOffsetX : Float,
            colorRes: Int,
            imageResId: Int,
            width: Float){
            this.colorRes = colorRes
            this.context = context
            this.textSize = textSize
            this.text = text
            this.width = width
            this.textOffsetX = textOffsetX
        }

        fun draw(
            canvas: Canvas,
            rect: RectF
        ) {
            val p = Paint()

            // Draw background
            p.color = ContextCompat.getColor(context, R.color.color_E0E0E0)
            // The grey fill covers the full bounds, so the corners left outside the rounded
            // colorRes rectangle show grey.
            canvas.drawRect(rect, p)
            p.color = ContextCompat.getColor(
                context, colorRes
            )
            canvas.drawRoundRect(rect, 30f, 30f, p)
            p.color = ContextCompat.getColor(context, R.color.colorPrimaryDarkRet)
            p.textSize = textSize
            p.typeface = Typeface.DEFAULT_BOLD
            p.textAlign = Paint.Align.LEFT

            val r = Rect()
            val cHeight = rect.height()
            p.getTextBounds(text, 0, text.length, r)
            // Finds the baseline that centres the text bounds vertically. For a height of 100 and
            // bounds with top -30 and bottom 6, y is 50 + 18 - 6 = 62, so the glyphs span 32 to
            // 68.
            val y = cHeight / 2 + r.height() / 2 - r.bottom
            // With left alignment, textOffsetX sets where the text starts, measured from the
            // button's left edge.
            canvas.drawText(text, rect.left + textOffsetX, rect.top + y, p)
            this.rect =  rect
        }

        fun getWidth() : Float  = width
    }
}

// Sum of the widths of all buttons
private fun totalWidth(buttons: List<SwipeHelper.UnderlayButton>): Float {
    // reduce throws on an empty list, so an empty list returns 0 here instead.
    if (buttons.isEmpty()) return 0.0f
    return buttons.map { it.getWidth() }.reduce { acc, width -> acc + width }
}
