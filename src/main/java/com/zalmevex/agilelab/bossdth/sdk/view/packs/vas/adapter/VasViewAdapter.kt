/*
 * Shows a read-only list of tariffs with description and tax-inclusive price, and narrows it by
 * text through Filterable. originalList is never changed. list holds the displayed rows and starts
 * as that same object. CustomFilter collects tariffs whose description contains the query,
 * ignoring case, and publishing swaps them into list; an empty or null query restores
 * originalList. Info-icon taps pass the tariff at the holder's current position to
 * onViewInfoClick.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffViewBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import timber.log.Timber

class VasViewAdapter(
    val originalList: List<Tariff>,
    private val onViewInfoClick: (Tariff) -> Unit
) : RecyclerView.Adapter<VasViewAdapter.VH>(), Filterable {
    /**
     * Binding, row count and info clicks all read this; publishResults replaces it on the main
     * thread.
     */
    var list = originalList

    override fun onBindViewHolder(vh: VH, position: Int) {
        try {
            vh.bind(list[position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val binding =
            MbossRowTariffViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return VH(binding)
    }

    /**
     * A new filter is returned on each call because it holds no state of its own; results go into
     * list.
     */
    override fun getFilter(): Filter {
        return CustomFilter()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class CustomFilter : Filter() {
        /**
         * Runs on a worker thread and reads only originalList. For a null or empty constraint,
         * values stays null and publishResults takes its reset branch. Example: "hd" keeps a
         * tariff described "Sports HD Pack".
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            if (constraint?.isNotEmpty() == true) {
                val text = constraint.toString()
                val filteredList = arrayListOf<Tariff>()
                for (tariff in originalList) {
                    tariff.run {
                        if (description.contains(text, true)) {
                            filteredList.add(this)
                        }
                    }
                }
                filterResults.values = filteredList
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (constraint?.isNotEmpty() == true) {
                (results?.values as? List<Tariff>)?.let { list = it }
                notifyDataSetChanged()
            } else {
                list = originalList
                notifyDataSetChanged()
            }
        }

    }

    inner class VH(private val binding: MbossRowTariffViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tariff: Tariff) {
            binding.also {
                it.textView5.text = tariff.description
                it.textView1.text = "₹${tariff.priceWithTax}"
                hideView(it.tvSdChannelCount)
                hideView(it.tvHdChannelCount)
                hideView(it.tvDbr)
                hideView(it.tvValidity)
                hideView(it.tvOldCost)
                hideView(it.tvNewCost)
                hideView(it.ivInfo)
            }
            binding.ivInfo.setOnClickListener { view -> onInfoClick(this, view) }
        }

        /**
         * Reads list at tap time, so after filtering it reports the tariff shown in that row, not
         * the one at that index in originalList.
         */
        private fun onInfoClick(viewHolder: VH, view: View) {
            onViewInfoClick(list[viewHolder.adapterPosition])
        }

    }
}
