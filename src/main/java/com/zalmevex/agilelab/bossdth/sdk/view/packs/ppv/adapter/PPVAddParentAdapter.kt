/*
 * Backs an expandable list of pay-per-view genres in which each genre expands into one panel: a
 * tab per time slot and a horizontal grid of that slot's events. Groups and panels are read from
 * filteredPacks, which starts as allPacks and is swapped by the name filter. Every getter reads it
 * at call time, so a filter result shows once notifyDataSetChanged runs. Choosing a tab rebuilds
 * the grid with a new PPVAddChildAdapter, which receives the three click callbacks and
 * selectedPacks unchanged. Reused views get their binding back from the view's tag, which is set
 * on first inflation.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossLayoutExpChildTabRecyclerviewBinding
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffGenreBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.Events
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.NewOrderUseCase
import com.google.android.material.tabs.TabLayout
import timber.log.Timber

class PPVAddParentAdapter(
    private val displayMetrics: DisplayMetrics,
    private val context: Context,
    val allPacks: NewOrderUseCase.MoviePacks?,
    private var selectedPacks: ArrayList<Events>?,
    private val onPackSelectClick: (Events) -> Unit,
    private val onPackRemoveClick: (Events) -> Unit,
    private val onViewInfoClick: (Events) -> Unit
) :
    BaseExpandableListAdapter(), Filterable {

    /**
     * The list the UI shows; publishResults swaps it for a filtered copy or back to allPacks, and
     * both share the same MovieEvents objects.
     */
    private var filteredPacks: NewOrderUseCase.MoviePacks? = allPacks


    inner class CustomFilter : Filter() {
        /**
         * Runs on the Filter's worker thread and keeps each genre whose name contains the query,
         * ignoring case, in the order of allPacks.genres; the query "act" would keep "Action" and
         * "Reaction". A null or empty constraint falls through to an empty result.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            constraint?.let { ch ->
                if (ch.isEmpty()) return@let
                val query = ch.toString()
                val genres = ArrayList<String>()
                val slot = hashMapOf<String, NewOrderUseCase.MovieEvents>()

                allPacks!!.genres.forEach {
                    if (it.contains(query, true)) {
                        // Only the matching genres' slot entries are copied, and they are copied
                        // as references, so selection state on events stays shared with allPacks.
                        allPacks.slotMap[it]?.let { packsChild ->
                            slot[it] = packsChild
                        }
                        genres.add(it)
                    }
                }

                return FilterResults().apply {
                    values = NewOrderUseCase.MoviePacks(genres, slot)
                }

            }
            return FilterResults()
        }

        /**
         * A non-empty constraint applies the filtered packs when the result holds a MoviePacks and
         * otherwise keeps the current list. A null or empty constraint restores allPacks, which is
         * how clearing the search shows every genre again.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            constraint?.let { ch ->
                if (ch.isNotEmpty()) {
                    ( results?.values as? NewOrderUseCase.MoviePacks)?.let {
                        filteredPacks = it
                    }
                    notifyDataSetChanged()
                    return
                }
            }
            filteredPacks = allPacks
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = CustomFilter()

    /**
     * Each genre has a single child, so childPosition is ignored and the genre's whole MovieEvents
     * is returned; getChildrenCount returns 1 to match.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return filteredPacks!!.let { data ->
            val genre = data.genres[groupPosition]
            data.slotMap[genre]!!
        }
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }


    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        l: Boolean,
        view: View?,
        parent: ViewGroup?
    ): View {

        val binding: MbossLayoutExpChildTabRecyclerviewBinding
        // A new view is inflated only when none is offered for reuse; a reused view must carry its
        // binding in the tag, which is set at the end of this method.
        val viewInflate = if (view == null) {
            binding = MbossLayoutExpChildTabRecyclerviewBinding.inflate(
                LayoutInflater.from(parent?.context), parent, false
            )
            binding.root
        } else {
            binding = view.tag as MbossLayoutExpChildTabRecyclerviewBinding
            view
        }

        try {
            (getChild(groupPosition, childPosition) as NewOrderUseCase.MovieEvents).let { packs ->
                val tabLayout = binding.tabLayout
                val keys = packs.slotValue

                // we're setting tab and recyclerview paired up like viewpager
                if (!keys.isNullOrEmpty()) {
                    // Tabs are rebuilt on every bind because a reused panel may still show another
                    // genre's slots.
                    tabLayout.removeAllTabs()

                    keys.forEach { key ->
                        tabLayout.addTab(tabLayout.newTab().setText(key))
                    }
                    // The grid starts on the first slot, matching the first tab that TabLayout
                    // selects when tabs are added.
                    bindTabContent(packs, 0, binding)
                    // Old listeners are dropped before the new one is added, so a reused panel
                    // does not run listeners captured for an earlier group position.
                    tabLayout.clearOnTabSelectedListeners()

                    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                        // Reads the child again at selection time, so the grid uses filteredPacks
                        // as it stands when the tab is tapped.
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            (getChild(groupPosition, childPosition) as NewOrderUseCase.MovieEvents).let { packs ->
                                bindTabContent(packs, tab!!.position, binding)
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {

                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {

                        }
                    })
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        viewInflate.tag = binding
        return viewInflate
    }

    /**
     * Tabs are labelled from slotValue but content is read from slotKey by the same index, so
     * both lists must stay in the same order.
     */
    private fun bindTabContent(
        packs: NewOrderUseCase.MovieEvents,
        i: Int,
        binding: MbossLayoutExpChildTabRecyclerviewBinding
    ) {
        val key = packs.slotKey[i]
        val data = packs.eventList[key]!!
        // On a horizontal grid the span is the number of rows: five events give two rows of three
        // columns, while one or two events sit on a single row.
        var span = 2
        if (data.size <= 2) span = 1

        binding.recyclerView.run {

            layoutManager = GridLayoutManager(
                this@PPVAddParentAdapter.context,
                span,
                GridLayoutManager.HORIZONTAL,
                false
            )
            // A new child adapter is built on each tab switch; selectedPacks is passed as its
            // previously booked list, so those events show the previous marker and reject taps.
            adapter = PPVAddChildAdapter(
                this@PPVAddParentAdapter.context,
                displayMetrics,
                data,
                selectedPacks,
                onPackSelectClick,
                onPackRemoveClick,
                onViewInfoClick
            )

        }
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroup(groupPosition: Int): Any {
        return filteredPacks!!.genres[groupPosition]
    }

    override fun getGroupCount(): Int = filteredPacks!!.genres.size

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getGroupView(groupPosition: Int, b: Boolean, view: View?, parent: ViewGroup?): View {
        val binding: MbossRowTariffGenreBinding
        val viewInflate = if (view == null) {
            binding = MbossRowTariffGenreBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            binding.root
        } else {
            binding = view.tag as MbossRowTariffGenreBinding
            view
        }
        try {
            (getGroup(groupPosition) as String).let { genre ->
                filteredPacks!!.slotMap[genre]!!.let { genreData ->

                    binding.subtitleView.text = genre
                    // The count is of slot labels, so a genre with three slots reads "(3) Slots".
                    binding.titleView.text = "(${genreData.slotValue.size}) Slots"
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        viewInflate.tag = binding
        return viewInflate
    }

    /**
     * Ids are plain positions, which shift when the filter changes the group list, so they are not
     * reported as stable.
     */
    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
