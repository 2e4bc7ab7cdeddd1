/*
 * Advances the pager on the main thread. startAutoScroll posts scrollTask, which moves one page
 * and posts itself again every interval ms until stopAutoScroll or detach removes it. A touch
 * pauses the loop on ACTION_DOWN and restarts it on UP or CANCEL, but only if the loop was running
 * when the touch began.
 */
package com.garnerex.core.util.customviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Banner pager that moves to the next page every [interval] ms once startAutoScroll is called;
 * with cycle on it wraps from the last page to the first.
 */
class AutoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * The value is read at each repost, so a change takes effect from the next step.
     */
    var interval: Long = 1500
    private var cycle = true
    private var stopScrollWhenTouch = true
    private var autoScroll = false
    private var stoppedByTouch = false
    private val scrollHandler = Handler(Looper.getMainLooper())
    private val scrollTask = object : Runnable {
        override fun run() {
            scrollOnce()
            scrollHandler.postDelayed(this, interval)
        }
    }

    fun setCycle(cycle: Boolean) {
        this.cycle = cycle
    }

    fun setStopScrollWhenTouch(stop: Boolean) {
        stopScrollWhenTouch = stop
    }

    fun startAutoScroll() {
        autoScroll = true
        // Removing the pending task first keeps a repeated call from running two loops at once.
        scrollHandler.removeCallbacks(scrollTask)
        scrollHandler.postDelayed(scrollTask, interval)
    }

    fun stopAutoScroll() {
        autoScroll = false
        scrollHandler.removeCallbacks(scrollTask)
    }

    private fun scrollOnce() {
        val count = adapter?.count ?: return
        // An empty or single-page adapter has nothing to move to, but the task keeps being posted.
        if (count <= 1) return
        // With 3 pages the pager animates 0 to 1 to 2, then jumps from 2 to 0 without animation
        // when cycle is on. With cycle off it stays on 2.
        val next = currentItem + 1
        if (next < count) {
            setCurrentItem(next, true)
        } else if (cycle) {
            setCurrentItem(0, false)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (stopScrollWhenTouch) {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true
                stopAutoScroll()
            } else if ((ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false
                startAutoScroll()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The Handler outlives the view, so the pending task is removed before detaching to stop it
     * from running later.
     */
    override fun onDetachedFromWindow() {
        scrollHandler.removeCallbacks(scrollTask)
        super.onDetachedFromWindow()
    }
}
