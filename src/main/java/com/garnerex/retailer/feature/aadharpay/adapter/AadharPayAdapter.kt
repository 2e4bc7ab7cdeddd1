/*
 * Spinner adapter over a list of strings that draws the closed view and the dropdown rows the same
 * way: the first entry in black and every other entry in gray.
 */
package com.garnerex.retailer.feature.aadharpay.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes

class AadharPayAdapter(
    context: Context,
    @LayoutRes private val layoutResource: Int,
    private val isSubCategory: Boolean,
    private val values: List<String>
) : ArrayAdapter<String>(context, layoutResource, values) {

    /**
     * Reuses convertView when one is given. The layout root must be a TextView, or the cast
     * throws. values is indexed directly, so position must be inside the list.
     */
    private fun createViewFromResource(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: TextView = convertView as TextView? ?: LayoutInflater.from(context)
            .inflate(layoutResource, parent, false) as TextView
        view.text = values[position]
        view.setTextColor(if (position == 0) Color.BLACK else Color.GRAY)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }
}
