/*
 * Feeds an expandable list in which each group is a genre header and its single child is a
 * horizontal grid of that genre's tariffs. Group and child views read from currentData, which
 * starts as originalData and is swapped by CustomFilter. A non-empty query keeps, for each genre,
 * the tariffs whose description contains it, ignoring case. An empty query restores the full data.
 * Each child bind builds a new grid layout manager and a new ALAddChildAdapter, handing it the
 * tariffs, the shared packList and the three click callbacks.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.adapter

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
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.adapter.ALAddChildAdapter
import timber.log.Timber

class VasAddParentAdapter(
    private val displayMetrics: DisplayMetrics,
    private val context: Context,
    val originalData: NewOrderUseCase.OVMPacks,
    private val packList: ArrayList<Tariff>,
    private val onPackSelectClick: (Tariff) -> Unit,
    private val onPackRemoveClick: (Tariff) -> Unit,
    private val onViewInfoClick: (Tariff) -> Unit,
) : BaseExpandableListAdapter(), Filterable {
    /**
     * Read by the group and child getters and replaced only in publishResults.
     */
    private var currentData = originalData
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // childPosition is ignored. Each group has exactly one child (see getChildrenCount), so
        // the child is the genre's whole OVMTariffs entry.
        val item = currentData.genres[groupPosition]
        return currentData.tariffMap[item]!!
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?
    ): View? {
        val view: View?
        val binding: MbossLayoutExpChildRecyclerviewBinding
        if (convertView == null) {
            binding = MbossLayoutExpChildRecyclerviewBinding.inflate(LayoutInflater.from(parent?.context))
            view = binding.root
        } else {
            view = convertView
            // A reused view carries its binding in tag, which is set at the end of this method, so
            // inflation only happens for new views.
            binding = view.tag as MbossLayoutExpChildRecyclerviewBinding
        }
        try {
            //region Initialise
            val data = getChild(groupPosition, childPosition) as NewOrderUseCase.OVMTariffs
            val listDataItemsCount = 2
            val separatorCount = 0
            // In a horizontal grid the span count is the number of rows. One or two tariffs use 1
            // row, and three or more use 2 rows.
            val layoutManager = GridLayoutManager(
                context,
                if (data.tariffs.size <= listDataItemsCount) separatorCount + 1 else separatorCount + listDataItemsCount,
                GridLayoutManager.HORIZONTAL,
                false
            )
            binding.recyclerView.layoutManager = layoutManager
            //endregion
            //region Set Adapter
            binding.recyclerView.adapter = ALAddChildAdapter(
                context,
                displayMetrics,
                data.tariffs,
                packList,
                onPackSelectClick,
                onPackRemoveClick,
                onViewInfoClick
            )
            //endregion
        } catch (e: Exception) {
            // A failure here, such as a genre missing from tariffMap, leaves the recycler as it
            // was and is only logged.
            Timber.d(e)
        }
        view!!.tag = binding
        return view
    }

    override fun getFilter(): Filter {
        return CustomFilter()
    }

    override fun getGroup(groupPosition: Int): Any {
        return currentData.genres[groupPosition]
    }

    override fun getGroupCount(): Int {
        return currentData.genres.size
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        val binding: MbossRowTariffGenreBinding
        val view: View?
        if (convertView == null) {
            binding = MbossRowTariffGenreBinding.inflate(LayoutInflater.from(parent?.context))
            view = binding.root
        } else {
            view = convertView
            binding = view.tag as MbossRowTariffGenreBinding
        }
        try {
            val item = getGroup(groupPosition) as String
            val data = currentData.tariffMap[item]!!
            binding.subtitleView.text = item
            // The number shown is the count of tariffs in the genre after any filter.
            binding.titleView.text = "(${data.tariffs.size} Channels)"
        } catch (e: java.lang.Exception) {
            Timber.d(e)
        }
        view!!.tag = binding
        return view
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // One child per group, and that child holds the whole horizontal grid.
        return 1
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    inner class CustomFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or empty query leaves values null, and publishResults then restores
            // originalData.
            if (constraint != null && constraint.isNotEmpty()) {
                val filterString = constraint.toString()
                val groups = ArrayList<String>()
                val packs = HashMap<String, NewOrderUseCase.OVMTariffs>()
                // Filtering reads only originalData, never currentData, so each query's result
                // does not depend on the previous one. Groups follow tariffMap's iteration order,
                // and genres with no matching tariff are dropped.
                originalData.tariffMap.forEach { (group, data) ->
                    val filterPacks: ArrayList<NewOrderUseCase.TariffWrapper> = data.tariffs.filter {
                        it.tariff.description.contains(filterString, true)
                    } as ArrayList<NewOrderUseCase.TariffWrapper>
                    if (filterPacks.isNotEmpty()) {
                        packs[group] = NewOrderUseCase.OVMTariffs(filterPacks)
                        groups += group
                    }
                }
                results.values = NewOrderUseCase.OVMPacks(groups, packs)
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (constraint == null || constraint.isEmpty())
                // Filter runs performFiltering on a worker thread and publishResults on the main
                // thread, so currentData only changes here, just before the list is redrawn.
                currentData = originalData
            else (results?.values as? NewOrderUseCase.OVMPacks)?.let { currentData = it }
            notifyDataSetChanged()
        }
    }
}
