package com.garnerex.retailer.feature.emporegister.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zalmevex.apblib.R
import com.garnerex.retailer.feature.emporegister.model.Bank

/**
 * Shows each bank name in item_text; item ids are positions.
 */
class BankAdapter(val context: Context, var dataSource: ArrayList<Bank>) : BaseAdapter() {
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

        // Reuses the holder stored in a recycled view's tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_text, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemHolder
        }
        // An empty list leaves the label with its previous text.
        if (dataSource.size!=0) {
            holder.label.text = dataSource[position].bankName
        }
        return view
    }

    private class ItemHolder(view: View?) {
        /**
         * Requires item_text to contain item_text_textView.
         */
        val label : TextView = view!!.findViewById<TextView>(R.id.item_text_textView)
    }
}
