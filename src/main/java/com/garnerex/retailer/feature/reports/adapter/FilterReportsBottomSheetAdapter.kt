/*
 * A checkbox list that allows at most six checked items. Each toggle is written straight into the
 * SelectableItem, and then every row is rebound so the enabled states follow the new count. The
 * caller receives both the changed position and whether the six-item limit is now reached.
 */
package com.garnerex.retailer.feature.reports.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.LayoutFilterReportsItemBinding
import com.garnerex.retailer.feature.reports.model.SelectableItem

class FilterReportsBottomSheetAdapter(
    private val onItemCheckedChange: (position: Int, isChecked: Boolean) -> Unit,
    private val onSelectionLimitReached: (reached: Boolean) -> Unit
) : RecyclerView.Adapter<FilterReportsBottomSheetAdapter.ViewHolder>() {

    inner class ViewHolder(
        val binding: LayoutFilterReportsItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<SelectableItem>()

    /**
     * Counts from the live items list, which the checked-change listener mutates, so the count
     * always reflects the latest toggle.
     */
    private fun getSelectedCount(): Int {
        return items.count { it.isSelected == true }
    }

    fun clearListAndUpdate(reportList: MutableList<SelectableItem>) {
        items.clear()
        items.addAll(reportList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends to the current rows without clearing them; use clearListAndUpdate to replace the
     * list.
     */
    fun initAdapterList(itemList: MutableList<SelectableItem>) {
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutFilterReportsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (position == 0)
            holder.binding.viewDivider.visibility = View.INVISIBLE
        else
            holder.binding.viewDivider.visibility = View.VISIBLE

        holder.binding.checkbox.setOnCheckedChangeListener(null)
        holder.binding.checkbox.text = item.name
        holder.binding.checkbox.isChecked = item.isSelected
        // Checked boxes stay enabled so they can always be unchecked. Unchecked boxes are enabled
        // only while fewer than six are selected. With five selected, every row is enabled; with
        // six, every unchecked row is disabled.
        holder.binding.checkbox.isEnabled = item.isSelected || getSelectedCount() < 6

        holder.itemView.setOnClickListener {
            holder.binding.checkbox.toggle()
        }

        holder.binding.checkbox.setOnCheckedChangeListener(null)

        // The item is updated before notifyDataSetChanged, so the rebind recomputes each row's
        // enabled state from the new count.
        holder.binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isSelected = isChecked
            holder.binding.checkbox.isChecked = isChecked
            onItemCheckedChange(position, isChecked)

            notifyDataSetChanged()

            // The count is read after the update. Checking the sixth item therefore reports true,
            // and unchecking one back to five reports false.
            val selectedCount = getSelectedCount()
            onSelectionLimitReached.invoke(selectedCount >= 6)
        }
    }
}
