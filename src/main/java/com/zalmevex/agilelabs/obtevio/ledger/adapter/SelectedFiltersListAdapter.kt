/*
 * Shows the filters the user has chosen as a list, and each filter is removed by tapping it.
 * addOrUpdateFilter replaces the first entry of the same type in place, or appends a new one. A
 * tap passes that filter to onRemove, then deletes it from the list and updates the view. The
 * adapter changes the list it was given, so whoever supplied that list sees the same additions and
 * removals.
 */
package com.zalmevex.agilelabs.obtevio.ledger.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.ledger.bean.SelectedFilterTypes

@StabilityInferred(parameters = 0)
class SelectedFiltersListAdapter(
    private val filters: ArrayList<SelectedFilterTypes>,
    private val onRemove: (SelectedFilterTypes) -> Unit
): RecyclerView.Adapter<SelectedFiltersListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_selected_filters, parent, false)
        return ViewHolder(view)
    }

    fun addOrUpdateFilter(newFilter: SelectedFilterTypes) {
        // indexOfFirst returns -1 when no filter has this type, for example with two filters of
        // other types the new one is appended at index 2 and only that row is announced as
        // inserted.
        val existingIndex = filters.indexOfFirst { it.type == newFilter.type }
        if (existingIndex >= 0) {
            // Replace existing filter for this category
            filters[existingIndex] = newFilter
            notifyItemChanged(existingIndex)
        } else {
            // Add new filter
            filters.add(newFilter)
            notifyItemInserted(filters.size - 1)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filter: SelectedFilterTypes = filters[position]
        holder.nameView.text = filter.name
        holder.nameView.setOnClickListener {
            // The position is read when the row is clicked, so it stays current after earlier
            // removals.
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            handleRemoveClick(filters[current], current, it)
        }
    }

    /**
     * onRemove runs before removal, so at that moment the item is still in the shared list.
     */
    private fun handleRemoveClick(item: SelectedFilterTypes, position: Int, view: View) {
        // Notify the caller that the filter was removed
        onRemove(item)

        // Remove item from the list and update RecyclerView
        removeFilter(position)
    }

    private fun removeFilter(position: Int) {
        filters.removeAt(position)
        notifyItemRemoved(position)
        // Marks the rows from position onward as changed, so their bindings refresh after the rows
        // below shift up by one.
        notifyItemRangeChanged(position, filters.size)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.name)
    }
}
