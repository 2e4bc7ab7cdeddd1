/*
 * Shows tariff bundles grouped by genre in an expandable list with a searchable filter. Each
 * header shows the genre name and bundle count and expands into exactly one child, a horizontal
 * grid driven by BBAddChildAdapter. Every getter reads currentData, whose genres list orders the
 * groups and whose tariffMap gives each genre's tariffs. The filter builds a reduced OVMPacks from
 * originalData and swaps it into currentData, and an empty query restores originalData.
 * selectedTariffs and the three callbacks pass unchanged to every child adapter.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossLayoutExpChildRecyclerviewBinding
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffGenreBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.NewOrderUseCase
import timber.log.Timber

class BBAddParentAdapter(
    private val displayMetrics: DisplayMetrics,
    private val context: Context,
    val originalData: NewOrderUseCase.OVMPacks,
    private var selectedTariffs: ArrayList<Tariff>?,
    private val onPackSelectClick: (Tariff) -> Unit,
    private val onPackRemoveClick: (Tariff) -> Unit,
    private val onViewInfoClick: (Tariff) -> Unit
) :
    BaseExpandableListAdapter(), Filterable {


    /**
     * Starts as originalData and is replaced only by publishResults, which never modifies
     * originalData.
     */
    private var currentData = originalData

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // childPosition is ignored, and the whole tariff group of the genre is returned. The !!
        // throws if the genre has no map entry.
        return currentData.tariffMap[currentData.genres[groupPosition]]!!
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // With one child per group, this is always 0.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view = convertView
        val catalogueRowBinding: MbossLayoutExpChildRecyclerviewBinding
        // A recycled view carries its binding in its tag, set at the end of this method, so reuse
        // needs no new inflate.
        if (view == null) {
            catalogueRowBinding = MbossLayoutExpChildRecyclerviewBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
            view = catalogueRowBinding.root
        } else {
            catalogueRowBinding = view.tag as MbossLayoutExpChildRecyclerviewBinding
        }

        /* Initializing List View Here */
        try {
            val tariffs = getChild(groupPosition, childPosition) as NewOrderUseCase.OVMTariffs
            catalogueRowBinding.recyclerView.layoutManager =
                GridLayoutManager(context, if (tariffs.tariffs.size <= 2) 1 else 2, 0, false)
            // A new child adapter is built on every call. Selection state lives in selectedTariffs
            // and the tariff flags, not in the adapter.
            catalogueRowBinding.recyclerView.adapter = BBAddChildAdapter(
                context,
                displayMetrics,
                tariffs.tariffs,
                selectedTariffs,
                onPackSelectClick,
                onPackRemoveClick,
                onViewInfoClick
            )


        } catch (ex: Exception) {
            // On failure, the error is logged and the view is returned with its earlier content.
            Timber.d(ex)
        }
        view!!.tag = catalogueRowBinding
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Each genre expands into exactly one child holding its whole grid.
        return 1
    }

    override fun getGroup(groupPosition: Int): Any {
        return currentData.genres[groupPosition]
    }

    override fun getGroupCount(): Int {
        return currentData.genres.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?,
        parent: ViewGroup?
    ): View? {
        var view = convertView
        val rowBinding: MbossRowTariffGenreBinding
        if (view == null) {
            rowBinding = MbossRowTariffGenreBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent, false
            )
            view = rowBinding.root
        } else rowBinding = view.tag as MbossRowTariffGenreBinding

        /* Initializing List Group View Here */
        try {
            val entry = getGroup(groupPosition)
            val genreData = currentData.tariffMap[entry as String]!!
            rowBinding.subtitleView.text = entry
            // For example, a genre with 4 tariffs reads "(4) Bundles".
            rowBinding.titleView.text = "(${genreData.tariffs.size}) Bundles"
        } catch (ex: Exception) {
            Timber.d(ex)
        }
        view!!.tag = rowBinding
        return view
    }

    override fun hasStableIds(): Boolean {
        // Ids are plain positions, which shift whenever the filter replaces currentData.
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getFilter(): Filter {
        return CustomFilter()
    }

    inner class CustomFilter : Filter() {

        /**
         * Android's Filter runs this on a worker thread and publishResults on the UI thread, so
         * only publishResults touches currentData.
         */
        override fun performFiltering(query: CharSequence?): FilterResults {
            val results = FilterResults()
            // For a null or empty query, empty results are returned, and publishResults reacts to
            // that query by restoring originalData.
            if (query != null && query.isNotEmpty()) {
                val searchQuery = query.toString()

                val filteredList = ArrayList<String>()
                val filteredKeys =
                    HashMap<String, NewOrderUseCase.OVMTariffs>()

                // Groups in the result follow tariffMap's iteration order, not the order of
                // originalData.genres.
                originalData.tariffMap.iterator().forEach {
                    val value = it.value
                    val availableTariffs = ArrayList<NewOrderUseCase.TariffWrapper>()
                    var matched = false
                    value.tariffs.forEach {
                        // This is a case-insensitive substring match on the description, so
                        // "sport" matches "Sports HD". Genres with no match are left out entirely.
                        if (it.tariff.description.contains(searchQuery, ignoreCase = true)) {
                            availableTariffs.add(it)
                            matched = true
                        }
                    }
                    if (matched) {
                        filteredKeys[it.key] = NewOrderUseCase.OVMTariffs(availableTariffs)
                        filteredList.add(it.key)
                    }
                }
                // A fresh OVMPacks is built, so originalData keeps every genre for when the query
                // is cleared.
                results.values = NewOrderUseCase.OVMPacks(filteredList, filteredKeys)
                return results
            } else return results
        }

        override fun publishResults(query: CharSequence?, filterResults: FilterResults?) {
            if (query != null && query.isNotEmpty()) {
                // If the results hold no OVMPacks, the current data is kept as it was.
                currentData = filterResults?.values as? NewOrderUseCase.OVMPacks ?: currentData
                notifyDataSetChanged()
            } else {
                currentData = originalData
                notifyDataSetChanged()
            }
        }
    }


}
