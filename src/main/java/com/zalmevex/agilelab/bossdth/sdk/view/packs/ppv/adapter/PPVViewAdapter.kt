/*
 * Displays a searchable list of Events. Each row shows the name and a rupee price, plus channel
 * number, language/genre and raw start time when that data is present. Those extras reuse text
 * views from another row layout. The adapter keeps the full originalList and a separate displayed
 * list. CustomFilter matches packName case-insensitively against originalList, and publishResults
 * swaps the displayed list and refreshes. An empty or null query restores originalList.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffViewBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.Events
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.showView
import timber.log.Timber

class PPVViewAdapter(
    private val originalList: List<Events>,
    private val onViewInfoClick: (Events) -> Unit
) : RecyclerView.Adapter<PPVViewAdapter.VH>(), Filterable {

    /**
     * The list actually shown; it starts as originalList and is replaced by filtering.
     */
    private var list: List<Events> = originalList

    inner class VH(private val binding: MbossRowTariffViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(tariff: Events) {
            binding.apply {
                textView5.text = tariff.packName
                textView1.text = "\u20b9" + tariff.price
                // Everything optional is hidden first and then revealed only when data exists, so
                // a recycled row keeps none of the previous row's text.
                hideView(tvDbr)
                hideView(tvOldCost)
                hideView(tvNewCost)
                hideView(ivInfo)
                hideView(tvValidity)
                hideView(tvSdChannelCount)
                hideView(tvHdChannelCount)
                tariff.channelId?.let {
                    // tvValidity is reused here to show the channel number.
                    showView(tvValidity)
                    tvValidity.text = "Channel No: $it"
                }
                AppUtils.runIfNotNull(tariff.eventLanguage, tariff.eventGenre) { lang, genre ->
                    showView(tvSdChannelCount)
                    // Joins the two fields with a slash, e.g. Hindi and Drama become
                    // "Hindi/Drama".
                    tvSdChannelCount.text = "$lang/$genre"
                }
                tariff.startTime?.let {
                    showView(tvHdChannelCount)
                    // The start time is shown exactly as stored, without the reformatting the
                    // remove adapter applies.
                    tvHdChannelCount.text = it
                }
                ivInfo.apply {
                    setOnClickListener {
                        // Resolves against the currently displayed list, so after filtering it
                        // returns the filtered item at that position.
                        list[adapterPosition]?.let {
                            onViewInfoClick(it)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            MbossRowTariffViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        try {
            holder.bindData(list[position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun getList() = list

    fun getOriginalList() = originalList

    /**
     * Does not notify the view; publishResults calls notifyDataSetChanged itself after using it.
     */
    fun setList(list: List<Events>) {
        this.list = list
    }

    override fun getFilter(): Filter {
        return CustomFilter()
    }

    inner class CustomFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // For an empty query no values are set; publishResults does not read them in that case
            // and restores originalList instead.
            if (!constraint.isNullOrEmpty()) {
                val searchKey = constraint.toString()
                val filteredList = mutableListOf<Events>()
                // Always searches the full originalList, so both typing more and deleting
                // characters recompute from every event; e.g. "hd" matches "Movie HD".
                originalList.forEach { t ->
                    if (t.packName.contains(
                            searchKey,
                            ignoreCase = true
                        )
                    ) filteredList.add(t)
                }
                filterResults.values = filteredList
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (!constraint.isNullOrEmpty()) {
                val filterResults = results?.values
                // If the results are not a List, the displayed list stays as it was, but the
                // refresh still happens.
                if (filterResults is List<*>)
                    setList(filterResults as List<Events>)
                this@PPVViewAdapter.notifyDataSetChanged()
            } else {
                setList(originalList)
                this@PPVViewAdapter.notifyDataSetChanged()
            }
        }
    }

}
