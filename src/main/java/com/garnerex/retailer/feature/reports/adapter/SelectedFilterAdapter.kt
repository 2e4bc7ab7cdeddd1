/*
 * Shows a list of filter items in a RecyclerView; tapping a row's text passes that item to a
 * caller-supplied callback. The adapter edits the caller's mutable list in place and reports each
 * change so the rows redraw.
 */
package com.garnerex.retailer.feature.reports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.databinding.ItemSelectedFilterBinding
import com.garnerex.retailer.feature.reports.model.FilterItem

/**
 * The adapter does not copy this list, so any change made to it from outside needs a matching
 * notify call.
 */
class SelectedFilterAdapter(
    private val filters: MutableList<FilterItem>,
    private val onRemoveClick: (FilterItem) -> Unit
) : RecyclerView.Adapter<SelectedFilterAdapter.FilterViewHolder>() {

    inner class FilterViewHolder(val binding: ItemSelectedFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding =
            ItemSelectedFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = filters[position]
        holder.binding.filterText.text = item.name
        // The listener keeps the item bound here, and binding again replaces it.
        holder.binding.filterText.setOnClickListener { onRemoveClick(item) }
    }

    fun addItem(item: FilterItem) {
        // This uses FilterItem equality, so a duplicate is ignored and no notification is sent.
        if (!filters.contains(item)) {
            filters.add(item)
            // The item is added at the end, so a list of 2 becomes 3 and position 2 is reported.
            notifyItemInserted(filters.size - 1)
        }
    }

    fun removeItem(item: FilterItem) {
        val index = filters.indexOf(item)
        // indexOf gives -1 for an absent item, and then the list stays unchanged.
        if (index != -1) {
            filters.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun clearListAndUpdate() {
        filters.clear()
        notifyDataSetChanged()
    }

    fun clearListAndUpdate(filter: List<FilterItem>) {
        filters.clear()
        filters.addAll(filter)
        // Every position may have changed, so the whole list is refreshed.
        notifyDataSetChanged()
    }
}
