/*
 * Shows a text tooltip in a PopupWindow next to an anchor view, inflating a top or bottom layout
 * chosen by the tooltipPosition code. Construction first inflates the layout, then looks up the
 * text and arrow views in it, then creates the popup and sets the text. show places the arrow by
 * the place code, measures the content and offsets the popup from the anchor's screen rectangle by
 * tooltipPosition. It can also post a delayed message that the handler answers by dismissing the
 * popup.
 */
package com.beldeLor.utils

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zalmevex.apblib.R

class TooltipWindow(private val context: Context, private var tooltipPosition : Int, text : String){

    lateinit var view: PopupWindow

    private var isShowing: Boolean? = false

    private val inflater: LayoutInflater =  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val layoutView: View
    /**
     * This block must stay above the textView and navUpIcon declarations, because Kotlin runs
     * initializers in declaration order and those lookups read layoutView.
     */
    init {
        var layout = 0
        when (tooltipPosition) {
            1, 2, 3 -> layout = R.layout.tooltip_top_layout_ret
            4 -> layout = R.layout.tooltip_bottom_layout_ret
            8,150 -> layout = R.layout.tooltip_top_layout_ret
        }
        layoutView = inflater.inflate(layout, null)
    }
    private val textView: TextView = layoutView.findViewById<TextView>(R.id.tooltip_text)!!
    private val navUpIcon: ImageView = layoutView.findViewById<ImageView>(R.id.tooltip_nav_up)!!

    /**
     * Bound to the looper of the thread that constructs the tooltip; message 100 dismisses the
     * popup if it is still showing.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100 -> {
                    if (view != null && view.isShowing)
                        view.dismiss()
                }
            }
        }
    }

    init {
        view = PopupWindow(context)

        textView.text = text
    }

    fun dismiss() {
        if (view != null && view.isShowing)
            view.dismiss()
    }

    fun isShowing() : Boolean? {
        return view != null && view.isShowing
    }

    fun show(anchor: View, place : Int = 0, continuous: Boolean = false) {
        // Calculate arrow position
        val dpValue = 25
        // Converts 25 dp to pixels for the arrow icon's size; at a display density of 2.0 this
        // gives 50 px.
        val dpAsPixels = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(),
            context.resources.displayMetrics)
                ).toInt()
        // Only place codes 2, 6 and 7 move the arrow; any other value leaves the icon's layout
        // parameters as they were.
        when (place){
            2 -> {
                val param = LinearLayout.LayoutParams(
                    dpAsPixels, dpAsPixels
                )
                param.gravity = Gravity.RIGHT
                param.setMargins(0, 0, 10, 0)
                navUpIcon.layoutParams = param
            }
            6-> {
                val param = LinearLayout.LayoutParams(
                    dpAsPixels, dpAsPixels
                )
                param.gravity = Gravity.LEFT
                param.setMargins(10, 0, 0, 0)
                navUpIcon.layoutParams = param
            }
            7->{
                val param = LinearLayout.LayoutParams(
                    dpAsPixels, dpAsPixels
                )
                param.gravity = Gravity.CENTER
                param.setMargins(0, 0, 100, 0)
                navUpIcon.layoutParams = param
            }
        }


        view.height = (LinearLayout.LayoutParams.WRAP_CONTENT)
        view.width = (LinearLayout.LayoutParams.WRAP_CONTENT)
        view.isOutsideTouchable = true
        // The popup takes neither touches nor focus, so it does not capture input meant for the
        // screen beneath it.
        view.isTouchable = false
        view.isFocusable = false
        view.setBackgroundDrawable(BitmapDrawable())
        view.contentView = layoutView
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val rect = Rect(
            location[0], location[1],
            location[0] + anchor.width,
            location[1] + anchor.height
        )
        layoutView.measure(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Measured width of the content, used to shift the popup sideways against the anchor.
        val initX = layoutView.measuredWidth
        var offsetX = 0
        var offsetY = 0

        // Codes without a branch here leave both offsets at 0.
        when (tooltipPosition) {
            1 -> {
                //offset To Top LEFT
                offsetX = rect.left - initX - 30
                offsetY = rect.top
            }

            2 -> {
                //offset To Top RIGHT
                offsetX = rect.right
                offsetY = rect.top
            }
            3 -> {
                //offset To Top CENTER
                offsetX = rect.centerX() - (initX - 50)
                offsetY = rect.top - rect.height() * 2 - 15
            }
            4 -> {
                //offset To Bottom CENTER
                offsetX = rect.centerX() - (initX - initX / 2)
                offsetY = rect.bottom - rect.height() / 2 + 10
            }
            8 -> {
                //To Top MID
                offsetX = rect.centerX() - (initX - initX / 2)
                offsetY = rect.top - rect.height() * 2 - 60
            }
            150 -> {
                offsetX = rect.centerX() - (initX - initX / 2)
                // Same as code 8, but lifted 150 px instead of 60 above twice the anchor's height.
                offsetY = rect.top - rect.height() * 2 - 150
            }
        }

        view.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetX, offsetY)

        if (continuous)
            // Hides the tooltip 4000 ms after it is shown, unless it has already been dismissed.
            handler.sendEmptyMessageDelayed(100, 4000)

    }

    companion object
}
