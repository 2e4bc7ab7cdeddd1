/*
 * Shows a fixed list of tariffs that can be narrowed by a text search on the description. The
 * adapter starts by showing originalList in full. getFilter hands out a CustomFilter, whose
 * performFiltering builds the matching sublist and whose publishResults swaps it in as
 * filteredList and redraws. Rows are bound from filteredList, so positions, item count and info
 * clicks all refer to what is currently shown, not the full list.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffViewBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.gone
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import timber.log.Timber

class BBViewAdapter(
    private val originalList: List<Tariff>,
    private val onViewInfoClick: (Tariff) -> Unit
) : RecyclerView.Adapter<BBViewAdapter.VH>(),Filterable {
    /**
     * Starts as the same list object as originalList and is replaced as a whole on each filter
     * result.
     */
    private var filteredList:List<Tariff> = originalList

    inner class CustomFilter:Filter(){
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // An empty or null query leaves values unset, and publishResults then restores the
            // full list.
            if (!constraint.isNullOrEmpty()) {
                val filter = constraint.toString()
                val newList = arrayListOf<Tariff>()
                getOriginalList().forEach { tariff ->
                    if (tariff.description.contains(filter,true)) {
                        newList.add(tariff)
                    }
                }
                filterResults.values = newList
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
           if (!constraint.isNullOrEmpty()) {
               (results?.values as? List<Tariff>)?.let { setFilteredList(it) }
               notifyDataSetChanged()
           }else {
               setFilteredList(getOriginalList())
               notifyDataSetChanged()
           }
        }

    }

    /**
     * Returns the list given at construction, which filtering never changes.
     */
    fun getOriginalList()= originalList

    inner class VH(private val binding: MbossRowTariffViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tariff: Tariff) {
            binding.textView5.text = tariff.description
            binding.textView1.text = "\u20B9" + tariff.priceWithTax
            binding.tvDbr.gone()
            binding.tvValidity.gone()
            binding.tvDbr.gone()
            binding.tvValidity.gone()
            binding.tvOldCost.gone()
            binding.tvNewCost.gone()
            try {
                // A tariff with channelCount "150" and hdChannelCount "30" shows "SD Channel(s):
                // 120" and "HD Channel(s): 30".
                binding.tvSdChannelCount.setVisible(
                    (!tariff.channelCount.isNullOrEmpty()) ||
                           ( !tariff.hdChannelCount.isNullOrEmpty())
                )
                binding.tvHdChannelCount.setVisible(
                    !tariff.hdChannelCount.isNullOrEmpty()
                )
                binding.tvSdChannelCount.text =
                    "SD Channel(s): "+ (tariff.channelCount!!.toInt() - tariff.hdChannelCount!!.toInt())
                binding.tvHdChannelCount.text =
                    "HD Channel(s): " + tariff.hdChannelCount
            } catch (e: Exception) {
                // A missing or non-numeric count hides both count rows, and unlike the bind in
                // onBindViewHolder this error is not logged.
                binding.tvSdChannelCount.gone()
                binding.tvHdChannelCount.gone()
            }

            binding.imageView.setOnClickListener {
                // The tariff is taken from the filtered list, so it matches the row the user sees
                // after a search.
                onViewInfoClick(getList()[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val binding = MbossRowTariffViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return VH(binding)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        try {
            // Any binding error is logged and the row keeps whatever it showed before.
            vh.bind(filteredList[position])
        } catch (e: Exception) {
            Timber.d(e)
        }

    }

    /**
     * Counts only the rows that pass the current filter.
     */
    override fun getItemCount() = filteredList.size

    fun getList(): List<Tariff> {
        return filteredList
    }

    fun setFilteredList(list: List<Tariff>) {
        // Doesn't notify the view itself, so the caller must call notifyDataSetChanged afterwards,
        // as publishResults does.
        this.filteredList = list
    }

    override fun getFilter(): Filter {
        // A new filter is made on each call, so no filter state is shared between calls.
        return CustomFilter()
    }


}
