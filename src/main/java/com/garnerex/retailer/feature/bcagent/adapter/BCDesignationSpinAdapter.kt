/*
 * Backs a spinner-style AdapterView with a list of plain strings, inflating the shared drop-down
 * item layout and reusing views through a holder stored in the view tag. Positions map directly to
 * list indices, and each index also serves as the item id.
 */
package com.garnerex.retailer.feature.bcagent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zalmevex.apblib.R
import java.util.ArrayList

/**
 * dataSource is a public var; after it is replaced or changed, notifyDataSetChanged must be called
 * before the view redraws.
 */
class BCDesignationSpinAdapter(val context: Context, var dataSource: ArrayList<String>) :
    BaseAdapter() {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any? {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = convertView
        val holder: ItemHolder
        if (view == null) {
            // This a new view we inflate the new layout
            view = inflater.inflate(R.layout.bc_drop_down_item, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            // Get the ItemHolder instance previously set as the tag.
            holder = view.tag as ItemHolder
        }
        // The label is reset on every call because a recycled view still shows the text of its
        // previous row.
        holder.label.text = dataSource[position]
        return view
    }

    private class ItemHolder(view: View?) {
        val label: TextView = view?.findViewById<View>(R.id.tv_item) as TextView
    }

}
