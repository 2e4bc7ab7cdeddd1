/*
 * Shows tariffs as viewable rows and narrows them by a case-insensitive match on description.
 * originalList is never changed, while filteredList is what the adapter counts and binds; it
 * starts as the full list. getFilter returns a CustomFilter. Its performFiltering builds the
 * matching list from originalList, and its publishResults swaps that list in with setFilteredList
 * and then notifies the RecyclerView. Info clicks read the row's current position in filteredList,
 * so they follow the filtered view.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffViewBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show
import timber.log.Timber

class ABViewAdapter(
    val originalList: List<Tariff>,
    private val onViewInfoClick: (Tariff) -> Unit
) :
    RecyclerView.Adapter<ABViewAdapter.VH>(), Filterable {

    private var filteredList: List<Tariff> = originalList

    override fun onBindViewHolder(vh: VH, position: Int) {
        try {
            // Errors from binding, such as a position past the end of the current filtered list,
            // are logged instead of thrown.
            vh.bind(filteredList[position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val binding = MbossRowTariffViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    fun getList() = filteredList

    /**
     * Only the reference is swapped, so the caller must call notifyDataSetChanged, as
     * publishResults does.
     */
    fun setFilteredList(tariffs: List<Tariff>)  {
        this.filteredList = tariffs
    }

    inner class VH(private val binding: MbossRowTariffViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(tariff: Tariff) {
            binding.textView5.text = tariff.description
            binding.textView1.text = "₹${tariff.priceWithTax}"
            binding.tvDbr.hide()

            binding.tvValidity.hide()

            binding.tvSdChannelCount.hide()
            binding.tvHdChannelCount.hide()
            binding.ivInfo.show()

            binding.tvOldCost.hide()
            binding.tvNewCost.hide()
            binding.tvValidity.hide()

            binding.ivInfo.setOnClickListener {
                // The lookup uses filteredList, so position 0 in a filtered view is the first
                // match, not the first tariff of originalList.
                getList()[adapterPosition].let(onViewInfoClick)
            }
        }
    }

    override fun getFilter(): Filter {
        return CustomFilter()
    }

    inner class CustomFilter : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults {
            val filteredList = FilterResults()
            // A null or empty query leaves values unset, and publishResults then restores the full
            // list.
            query?.let {
                if (it.isNotEmpty()) {
                    val filteredListSet: MutableList<Tariff> = mutableListOf()
                    for (tariff in originalList) {
                        // The match is a case-insensitive substring test, so the query "hd" keeps
                        // a tariff described as "Sports HD Pack".
                        if (tariff.description.contains(it.toString(), true)) {
                            filteredListSet.add(tariff)
                        }
                    }
                    filteredList.values = filteredListSet
                }
            }
            return filteredList
        }

        override fun publishResults(charSequence: CharSequence?, filteredResults: FilterResults?) {
            // The choice is made on the query, not on the results, so clearing the search text
            // always brings back originalList.
            if (!charSequence.isNullOrEmpty()) {
                // If values is missing or is not a List, the current filtered list stays and only
                // a redraw happens.
                val filteredList = filteredResults?.values as? List<Tariff>
                if (filteredList != null) {
                    setFilteredList(filteredList)
                }
                notifyDataSetChanged()
            } else {
                setFilteredList(originalList)
                notifyDataSetChanged()
            }
        }
    }

}
