/*
 * Displays a list of recharge packs in a RecyclerView and reports which pack the user picks.
 * onCreateViewHolder inflates one row binding per holder, and PlanViewHolder keeps its five text
 * views. onBindViewHolder then fills those views from the pack at the given position and points
 * the select button at packSelectListener. A null packs list shows no rows.
 */
package com.zalmevex.apblib.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemRechargePlanBinding
import com.zalmevex.apblib.recharge.dto.PackResultsDTO
import com.zalmevex.apblib.recharge.interfaces.PackSelectListener

class BrowsePlansAdapter(
    var context: Context,
    var packs: ArrayList<PackResultsDTO.Pack>?,
    var packSelectListener: PackSelectListener?
) : RecyclerView.Adapter<BrowsePlansAdapter.PlanViewHolder>() {

    inner class PlanViewHolder(view: ItemRechargePlanBinding) : RecyclerView.ViewHolder(view.root) {
        val tvTalkTime: TextView
        val tvAmount: TextView
        val tvValidity: TextView
        val btnSelect: TextView
        val tvDescription: TextView

        init {
            tvTalkTime = view.tvTalktime
            tvAmount = view.tvAmount
            tvValidity = view.tvValidity
            btnSelect = view.btnSelect
            tvDescription = view.tvDescription
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, so onBindViewHolder is never asked for a position.
        return packs?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: PlanViewHolder, i: Int) {
        val pack = packs?.get(i)

        viewHolder.apply {
            tvTalkTime.text = context.getString(R.string.talktime_in_rupees, pack?.talktime)
            tvValidity.text = pack?.validity
            // Amount goes through the same string resource as talktime and is turned into a string
            // first.
            tvAmount.text = context.getString(R.string.talktime_in_rupees, pack?.amount?.toString())
            tvDescription.text = pack?.description

            btnSelect.setOnClickListener {
                // The click sends the amount of the pack bound at that moment; with no listener
                // set, the click does nothing.
                packSelectListener?.onPackSelected(pack?.amount)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PlanViewHolder {
        val binding =
            ItemRechargePlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PlanViewHolder(binding)
    }
}
