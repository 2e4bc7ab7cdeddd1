/*
 * Binds a string list to a dropdown or list widget, one item_text row per string. A recycled
 * convertView is reused along with its tagged ItemHolder, and a new row is inflated and tagged
 * only when none is passed in. getItem returns the raw string and getItemId returns the position,
 * so ids change whenever entries shift.
 */
package com.garnerex.retailer.feature.emporegister.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zalmevex.apblib.R

class EmpoTypeAdapter ( val context: Context, var dataSource: ArrayList<String>) : BaseAdapter() {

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
     * Caches the row's single TextView. The tag cast in getView assumes that every reused view was
     * created by this adapter.
     */
    private class ItemHolder(view: View?) {
        val label : TextView = view!!.findViewById<TextView>(R.id.item_text_textView)
    }


}
