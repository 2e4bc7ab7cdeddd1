/*
 * Lists Tariff rows in a RecyclerView and narrows them with a case-insensitive substring match on
 * each description. CustomFilter builds its matches from originalList on Filter's worker thread,
 * and publishResults then swaps in the new filteredList and redraws the list. Item count, binding
 * and click lookup all read filteredList, so every position refers to the list as it is currently
 * filtered. Each row shows the description and the tax-inclusive price, and shows a locked-in date
 * line only when minimumCommitmentTimeStamp is set. Tapping a row's info icon passes its Tariff to
 * onViewInfoClick.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.al.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffViewBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show
import timber.log.Timber

class ALViewAdapter(
    private val context: Context,
    val originalList: List<Tariff>,
    private val onViewInfoClick: (Tariff) -> Unit
) :
    RecyclerView.Adapter<ALViewAdapter.VH>(), Filterable {

    /**
     * Starts as the same list as originalList. Filtering replaces this reference instead of
     * changing either list.
     */
    var filteredList = originalList


    fun getList() = filteredList

    override fun getItemCount() = filteredList.size

    inner class CustomFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null or empty constraint leaves values unset. publishResults handles that case by
            // restoring originalList itself.
            if (constraint.isNullOrEmpty()) {
            } else {
                val query = constraint.toString()
                val filtered = mutableListOf<Tariff>()
                originalList.forEach {
                    // A query of "sport" matches a description such as "Star Sports HD", because
                    // case is ignored.
                    if (it.description.contains(query, ignoreCase = true)) {
                        filtered.add(it)
                    }
                }
                filterResults.values = filtered
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (constraint.isNullOrEmpty()) {
                filteredList = originalList
                notifyDataSetChanged()
            } else {
                (results?.values as? List<Tariff>)?.let {
                    // If values is not a List, the cast yields null and filteredList keeps its old
                    // contents, but the redraw below still runs.
                    filteredList = it
                }
                notifyDataSetChanged()
            }
        }

    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        try {
            // position indexes the filtered list, not originalList.
            val item = this.filteredList[position]
            holder.bind(item)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = MbossRowTariffViewBinding.inflate(layoutInflater, parent, false)

        return VH(binding)
    }

    override fun getFilter(): Filter {
        return CustomFilter()
    }


    inner class VH(private val binding: MbossRowTariffViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Tariff) {

            binding.textView5.text = item.description
            // The rupee sign is put directly in front of priceWithTax.
            binding.textView1.text = "\u20B9" + item.priceWithTax

            // Holders are recycled, so every optional view is hidden first. Otherwise a row that
            // once showed a locked-in date would keep showing it for a tariff without one.
            binding.tvSdChannelCount.hide()
            binding.tvHdChannelCount.hide()
            binding.tvDbr.hide()
            binding.tvValidity.hide()
            binding.tvOldCost.hide()
            binding.tvNewCost.hide()
            binding.ivInfo.hide()
            binding.tvLockedInTillDate.hide()

            item.minimumCommitmentTimeStamp?.let {
                binding.tvLockedInTillDate.show()
                binding.tvLockedInTillDate.text =
                    String.format(context.resources.getString(R.string.K), it)

            }

            // The listener is set again on every bind and captures no item. The Tariff is looked
            // up only when the icon is tapped.
            binding.ivInfo.setOnClickListener { view -> handleItemClick(view)  }
        }
        private fun handleItemClick(view: View) {
            // Reads the holder's current position, so the Tariff comes from filteredList as it is
            // at the moment of the tap.
            val position = adapterPosition
            val clickedDataItem: Tariff = getList()[position]
            onViewInfoClick(clickedDataItem)
        }

    }

}
