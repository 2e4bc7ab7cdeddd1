/*
 * A ListView that, when expanded, measures itself tall enough for all of its rows and writes that
 * height into its layout params. The flag set through setExpanded is read only in onMeasure, so a
 * change shows up on the next measure pass.
 */
package com.zalmevex.apblib.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

class ExpandableHeightListView : ListView {

    private var isExpanded = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
    }

    fun isExpanded(): Boolean = isExpanded

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isExpanded) {
            // Measure with a very large AT_MOST height so every row is laid out
            val expandSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, expandSpec)
            // Copying the measured full height into the layout params makes the parent lay the
            // list out at that size.
            layoutParams.height = measuredHeight
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
