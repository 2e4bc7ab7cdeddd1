/*
 * Shows SelectableItem rows as radio buttons and reports each checked change to the caller by
 * position. The adapter never writes isSelected itself. The caller owns the selection state and
 * pushes the updated list back through clearListAndUpdate.
 */
package com.garnerex.retailer.feature.reports.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.LayoutDateRangeItemViewBinding
import com.garnerex.retailer.feature.reports.model.SelectableItem

class DateRangeBottomSheetAdapter(
    private val onItemCheckedChange: (position: Int, isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<DateRangeBottomSheetAdapter.ViewHolder>() {

    inner class ViewHolder(
        val binding: LayoutDateRangeItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<SelectableItem>()

    /**
     * Replaces the whole list, whereas initAdapterList only appends; calling initAdapterList twice
     * shows every row twice.
     */
    fun clearListAndUpdate(reportList: MutableList<SelectableItem>) {
        items.clear()
        items.addAll(reportList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun initAdapterList(itemList: List<SelectableItem>) {
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutDateRangeItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Removing the old listener first stops the isChecked assignment below from firing the
        // callback left by this recycled holder's previous row.
        holder.binding.radioButton.setOnCheckedChangeListener(null)

        holder.binding.radioButton.text = item.name
        holder.binding.radioButton.isChecked = item.isSelected

        // INVISIBLE rather than GONE hides the first row's divider but keeps its space, so every
        // row has the same height.
        if (position == 0)
            holder.binding.viewDivider.visibility = View.INVISIBLE
        else
            holder.binding.viewDivider.visibility = View.VISIBLE


        // The position is captured at bind time, so the callback reports the index from the
        // holder's most recent bind.
        holder.binding.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            holder.binding.radioButton.isChecked = isChecked
            onItemCheckedChange(position, isChecked)
        }

        // A tap anywhere on the row goes through the radio button, which fires the listener above.
        // A RadioButton's toggle only checks it, so tapping a row that is already selected changes
        // nothing.
        holder.itemView.setOnClickListener {
            holder.binding.radioButton.toggle()
        }
    }
}
