/*
 * Shows a pack set as an expandable list whose group rows are genre headers with a channel count
 * and whose single child is a horizontal RecyclerView of that genre's tariffs, built by
 * ALAddChildAdapter with the three click callbacks passed through. Every getter reads
 * currentPacks, which starts as originalData and is swapped by CustomFilter. performFiltering
 * builds a reduced OVMPacks from originalData, and publishResults installs it or restores
 * originalData before redrawing every group. Each name in genres must be a key of tariffMap, since
 * getChild and getGroupView look it up with !!.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.al.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossLayoutExpChildRecyclerviewBinding
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffGenreBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.NewOrderUseCase

import timber.log.Timber

/**
 * Expandable list with one group per genre in genres; each group's single child row shows that
 * genre's tariffs as a horizontal grid. The original data stays intact so that an empty search can
 * restore it.
 */
class ALAddParentAdapter(
    private val displayMetrics: DisplayMetrics,
    private val context: Context,
    val originalData: NewOrderUseCase.OVMPacks,
    private val tariffList: ArrayList<Tariff>?,
    private val onPackSelectClick: (Tariff) -> Unit,
    private val onPackRemoveClick: (Tariff) -> Unit,
    private val onViewInfoClick: (Tariff) -> Unit
) : BaseExpandableListAdapter(), Filterable {

    /**
     * This is the data every getter reads; only publishResults reassigns it, and an empty search
     * points it back at the same originalData object.
     */
    private var currentPacks = originalData

    /**
     * childPosition is ignored because each group has one child; the result is the OVMTariffs
     * mapped to the genre at groupPosition, and !! throws when that genre has no map entry.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return currentPacks.let {
            val genre = it.genres[groupPosition]
            val tariffs = it.tariffMap[genre]
            tariffs!!
        }
    }

    /**
     * This is 0 in practice, since getChildrenCount returns 1.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, view: View?, parent: ViewGroup?): View {
        var holder: MbossLayoutExpChildRecyclerviewBinding? = null
        var convertView = view
        // A fresh row inflates its binding, and a recycled row gets it back from the tag stored
        // below, so the tag must be set before returning.
        if (convertView == null) {
            holder = MbossLayoutExpChildRecyclerviewBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            convertView = holder.root
        } else {
            holder = convertView.tag as MbossLayoutExpChildRecyclerviewBinding
        }
        try {
            val tariff = getChild(groupPosition, childPosition) as NewOrderUseCase.OVMTariffs
            // With a horizontal grid the span count is the number of rows: 2 tariffs give one row
            // of 2, while 5 give two rows filled across three columns.
            holder.recyclerView.layoutManager = GridLayoutManager(context, if (tariff.tariffs.size <= 2) 1 else 2, RecyclerView.HORIZONTAL, false)
            // A new child adapter is built on every bind, so the row shows the tariffs of
            // whichever genre is now at this position.
            holder.recyclerView.adapter = ALAddChildAdapter(context, displayMetrics, tariff.tariffs, tariffList, onPackSelectClick, onPackRemoveClick, onViewInfoClick)
        } catch (e: Exception) {
            // On a failed lookup or cast, a recycled row keeps whatever it last showed.
            Timber.d(e)
        }
        convertView.tag = holder
        return convertView
    }

    // Each genre has a single child row holding the grid of its tariffs
    override fun getChildrenCount(groupPosition: Int): Int = 1

    override fun getFilter(): Filter = CustomFilter()

    override fun getGroup(groupPosition: Int): Any = currentPacks.genres[groupPosition]

    override fun getGroupCount(): Int = currentPacks.genres.size

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, view: View?, parent: ViewGroup?): View {
        var holder: MbossRowTariffGenreBinding? = null
        var convertView = view
        if (convertView == null) {
            holder = MbossRowTariffGenreBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            convertView = holder.root
        } else {
            holder = convertView.tag as MbossRowTariffGenreBinding
        }
        try {
            val genreName = getGroup(groupPosition) as String
            val tariff = currentPacks.tariffMap[genreName]!!
            holder.subtitleView.text = genreName
            // With 3 tariffs in the genre this reads (3 Channels).
            holder.titleView.text = "(" + tariff.tariffs.size + " Channels)"
        } catch (e: Exception) {
            Timber.d(e)
        }
        convertView.tag = holder
        return convertView
    }

    /**
     * Ids are positions, and these shift once filtering changes genres.
     */
    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * currentPacks is only reassigned on the main thread.
     */
    inner class CustomFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null or empty query returns results with no values, and publishResults treats that
            // case as a reset.
            if (constraint != null && constraint.isNotEmpty()) {
                val searchString = constraint.toString()
                val keys = arrayListOf<String>()
                val newTariffMap: HashMap<String, NewOrderUseCase.OVMTariffs> = hashMapOf()
                // The search always runs over originalData, so each query starts from the full set
                // rather than narrowing the last result; a tariff matches when its description
                // contains the query in any case, e.g. hd matches Sports HD.
                originalData.tariffMap.forEach {
                    val tariffList = arrayListOf<NewOrderUseCase.TariffWrapper>()
                    var addThis = false
                    it.value.tariffs.forEach { tariff ->
                        if (tariff.tariff.description.contains(searchString, ignoreCase = true)) {
                            tariffList.add(tariff)
                            addThis = true
                        }
                    }
                    // Only genres with at least one match are kept, each holding just its matching
                    // tariffs. The order of keys follows the map's iteration, not genres.
                    if (addThis) {
                        newTariffMap[it.key] = NewOrderUseCase.OVMTariffs(tariffList)
                        keys.add(it.key)
                    }
                }

                // keys and newTariffMap hold the same genres, so the lookups in getChild and
                // getGroupView find an entry for every group.
                filterResults.values = NewOrderUseCase.OVMPacks(keys, newTariffMap)
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (constraint == null || constraint.isEmpty()) {
                currentPacks = originalData
                notifyDataSetChanged()
            } else {
                (results?.values as? NewOrderUseCase.OVMPacks)?.let { currentPacks = it }
                notifyDataSetChanged()
            }
        }
    }
}
