/*
 * RecyclerView adapter that lists Data entries with username, userNo and role per row; tapping a
 * row's call icon passes that row's userNo to onClick.
 */
package com.garnerex.retailer.feature.myearnings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.ItemRangerViewBinding
import com.garnerex.retailer.feature.myearnings.dto.rangers.Data

class HelpAndSupportAdapter(
    var context: Context,
    var listRangers: List<Data>,
    var onClick : (String)->Unit
) : RecyclerView.Adapter<HelpAndSupportAdapter.RangerViewHolder>() {

    /**
     * Caches the four views from the binding so onBindViewHolder sets text without further
     * lookups.
     */
    inner class RangerViewHolder(view: ItemRangerViewBinding) : RecyclerView.ViewHolder(view.root) {
        val txtName: TextView = view.txtName
        val txtNumber: TextView = view.txtNumber
        val labelName: TextView = view.labelName
        val viewCall: LinearLayoutCompat = view.viewIcon
    }

    override fun getItemCount(): Int {
        return listRangers.size
    }

    /**
     * listRangers is a public var and is read on every bind, so a replaced list shows up once the
     * adapter is notified.
     */
    override fun onBindViewHolder(viewHolder: RangerViewHolder, i: Int) {

        viewHolder.txtName.text = listRangers[i].username
        viewHolder.txtNumber.text = listRangers[i].userNo
        viewHolder.labelName.text = listRangers[i].role
        viewHolder.viewCall.setOnClickListener {
            // Uses adapterPosition at click time rather than the bound index i, so the number
            // matches the row's current position if items moved after binding.
            onClick(listRangers[viewHolder.adapterPosition].userNo)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RangerViewHolder {
        val binding = ItemRangerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RangerViewHolder(binding)
    }
}
