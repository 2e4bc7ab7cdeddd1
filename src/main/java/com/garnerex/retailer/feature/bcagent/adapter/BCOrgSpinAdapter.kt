/*
 * Supplies spinner rows for a list of BCAgentOrgResult objects, showing each one's name in the
 * shared drop-down item layout. getItem returns the whole object, so a caller can read the
 * selected organisation's other fields. Views are recycled through an ItemHolder kept in the view
 * tag.
 */
package com.garnerex.retailer.feature.bcagent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zalmevex.apblib.R
import com.garnerex.retailer.feature.bcagent.model.BCAgentOrgResult
import java.util.ArrayList

class BCOrgSpinAdapter(val context: Context, var dataSource: ArrayList<BCAgentOrgResult>) :
    BaseAdapter() {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any? {
        return dataSource[position]
    }

    /**
     * The position serves as the id, so ids shift whenever the list is reordered.
     */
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
        // Only the name is displayed; the other fields of the result are reachable through getItem
        // at the same position.
        holder.label.text = dataSource[position].name
        return view
    }

    private class ItemHolder(view: View?) {
        val label: TextView = view?.findViewById<View>(R.id.tv_item) as TextView
    }

}
