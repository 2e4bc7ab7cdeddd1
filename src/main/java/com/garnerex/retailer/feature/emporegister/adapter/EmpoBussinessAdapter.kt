/*
 * Feeds a list of strings into a list-style widget, drawing each string into the item_text layout.
 * getView inflates a row only when no recycled view is offered, and stores an ItemHolder in the
 * view's tag so that later reuse skips the findViewById lookup. Item ids are just positions. A new
 * dataSource shows up only after the owner calls notifyDataSetChanged.
 */
package com.garnerex.retailer.feature.emporegister.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zalmevex.apblib.R

class EmpoBussinessAdapter(val context: Context, var dataSource : ArrayList<String> ) : BaseAdapter() {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        val holder: ItemHolder

        if (convertView == null) {
            view = inflater.inflate(R.layout.item_text, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemHolder
        }

        holder.label.text = dataSource[position]
        return view
    }

    /**
     * Throws NullPointerException if given a null view; getView only passes freshly inflated ones.
     */
    private class ItemHolder(view: View?) {
        val label : TextView = view!!.findViewById<TextView>(R.id.item_text_textView)
    }
}
