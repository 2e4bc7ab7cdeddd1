package com.zalmevex.agilelabs.obtevio.home.utils

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.showView

/**
 * Content is inflated with no parent because a popup has no parent view to attach it to.
 */
@SuppressLint("InflateParams")
class HintTooltipView(
    private val context: Context,
    private val dismissListener: TooltipDismissListener
) {

    private lateinit var contentView: View
    private var popupWindow: PopupWindow? = null

    private lateinit var topLeftArrow: ImageView
    private lateinit var bottomLeftArrow: ImageView
    private lateinit var topRightArrow: ImageView
    private lateinit var bottomRightArrow: ImageView

    private var title: String? = null
    private var subTitle: String = ""

    private lateinit var overlayLayout: FrameLayout
    private lateinit var titleText: TextView
    private lateinit var subTitleText: TextView
    private lateinit var closeButton: AppCompatImageView

    private lateinit var inflater : LayoutInflater

    init {
        popupWindow = PopupWindow(context)
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        subTitle = ""

        contentView = inflater.inflate(R.layout.layout_mitra_hint_tooltip, null)

        bottomLeftArrow = contentView.findViewById(R.id.arrowDownLeft)
        topLeftArrow = contentView.findViewById(R.id.arrowUpLeft)
        bottomRightArrow = contentView.findViewById(R.id.arrowDownRight)
        topRightArrow = contentView.findViewById(R.id.arrowUpRight)

        overlayLayout = contentView.findViewById(R.id.tooltipLayout)
        titleText = contentView.findViewById(R.id.bannerTextHeader)
        subTitleText = contentView.findViewById(R.id.bannerTextSubHeader)

        closeButton = contentView.findViewById(R.id.backIcon)
    }

    /**
     * Dismisses the tooltip if it is currently showing.
     */
    private fun dismissIfShowing() {
        if (isTooltipShowing()) {
            // The listener fires before the popup closes, and only on taps on the close icon or
            // the overlay; dismiss() never notifies it.
            dismissListener.onDismiss()
            popupWindow?.dismiss()
        }
    }

    /**
     * Animates the given view with a bounce effect.
     *
     * @param view The view to be animated.
     */
    private fun animateBounce(view: View) {
        // Moves the view 20 px down and back up over 1000 ms.
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, 20f, 0f)
        animator.interpolator = EasingInterpolator(Ease.EASE_IN_OUT_EXPO)
        animator.duration = 1000
        animator.startDelay = 0
        animator.start()
        animator.repeatCount = 2
    }


    /**
     * Returns whether the tooltip is currently showing or not.
     *
     * @return True if the tooltip is showing, false otherwise.
     */
    private fun isTooltipShowing(): Boolean {
        return popupWindow?.isShowing == true
    }

    /**
     * Enum to define the direction of the tooltip.
     * TOP_LEFT: The tooltip is directed to top left.
     * BOTTOM_LEFT: The tooltip is directed to bottom left.
     * TOP_RIGHT: The tooltip is directed to top right.
     * BOTTOM_RIGHT: The tooltip is directed to bottom right.
     */
    enum class TooltipDirection {
        TOP_LEFT,
        BOTTOM_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT
    }

    /**
     * Dismisses the tooltip if it is currently showing.
     *
     * @see isTooltipShowing
     */
    fun dismiss() {
        // Closes without notifying the dismiss listener.
        if (isTooltipShowing()) {
            popupWindow?.dismiss()
        }
    }
    // Method to set content
    fun setContent(subTitle: String, title: String?) {
        this.subTitle = subTitle
        this.title = title
    }

    /**
     * Displays a tooltip on the screen.
     *
     * @param anchor             [View] that the tooltip will be attached to.
     * @param tooltipDirection   [TooltipDirection] of the tooltip.
     *                           The tooltip can be shown at top left, top right, bottom left or bottom right of the anchor view.
     *
     * The tooltip will be dismissed when:
     * - the user taps on the tooltip
     * - the user taps on the close icon in the tooltip
     */
    fun show(anchor: View, tooltipDirection: TooltipDirection) {
        popupWindow?.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow?.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isTouchable = true
        popupWindow?.isFocusable = false
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow?.contentView = contentView
        // Returning true for a touch stops the popup from passing that touch on to its own
        // handling.
        popupWindow?.setTouchInterceptor { view, event ->
            isTouchOutside(view, event)
        }

        // Coordinates are in the anchor's window, matching the x and y that showAtLocation takes
        // with NO_GRAVITY.
        val anchorLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)
        val anchorXStart = anchorLocation[0]
        val anchorYStart = anchorLocation[1]
        val anchorRect = Rect(
            anchorXStart,
            anchorYStart,
            anchorXStart + anchor.width,
            anchorYStart + anchor.height
        )

        contentView.measure(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Placement assumes a 310 x 120 dp tooltip. At a factor of 2 that is 620 x 240 px.
        val tooltipWidth = HomePageUtils.dpToPx(context,310)
        val tooltipHeight = HomePageUtils.dpToPx(context,120)
        var x = 0
        var y = 0
        when (tooltipDirection) {
            TooltipDirection.TOP_LEFT -> {
                // tooltip is directly above anchor
                x = anchorRect.left
                // Example at factor 2 with anchor top 600: y = 600 - (240 + 20) = 340.
                y = anchorRect.top - (tooltipHeight + HomePageUtils.dpToPx(context,10))
                // Arrows are only ever shown here and never hidden.
                topLeftArrow.showView()
            }
            TooltipDirection.TOP_RIGHT -> {
                // tooltip is directly above anchor, with right edge aligned
                x = anchorRect.right - tooltipWidth
                // Example at factor 2 with anchor right 900: x = 900 - 620 = 280.
                y = anchorRect.top - (tooltipHeight + HomePageUtils.dpToPx(context,10))
                topRightArrow.showView()
            }
            TooltipDirection.BOTTOM_LEFT -> {
                // tooltip is placed at a fixed position, independent of the anchor's bounds
                x = HomePageUtils.dpToPx(context,18)
                y = HomePageUtils.dpToPx(context,90)
                bottomLeftArrow.showView()
            }
            TooltipDirection.BOTTOM_RIGHT -> {
                // tooltip is directly below anchor with facing to the right side of anchor
                x = anchorRect.right - (tooltipWidth + HomePageUtils.dpToPx(context,5))
                y = anchorRect.bottom + HomePageUtils.dpToPx(context,5)
                bottomRightArrow.showView()

            }
        }

        popupWindow?.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        // Text is filled after the popup is shown. Shown content still updates.
        if (title != null) {
            titleText.text = title.toString()
        } else {
            titleText.hideView()
        }

        subTitleText.text = subTitle.toString()

        // Without a title, the subtitle is shown on its own at 13 sp.
        if (title == null) {
            subTitleText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 13f)
        }

        closeButton.setOnClickListener { dismissIfShowing() }
        overlayLayout.setOnClickListener { dismissIfShowing() }
        // The bounce starts 200 ms after showing, posted to the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ animateBounce(contentView) }, 200)

    }

    private fun isTouchOutside(view: View, event: MotionEvent): Boolean {
        // True when the touch lies beyond the view's bounds on either axis.
        return event.x < 0 || event.x > view.width || event.y < 0 || event.y > view.height
    }
}
