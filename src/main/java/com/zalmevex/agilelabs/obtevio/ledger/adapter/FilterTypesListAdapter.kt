/*
 * Shows filter options as a checkbox list in which a click makes one row the selected one. The
 * adapter keeps a single selected position and redraws the old and new rows so only that row
 * appears checked. Each checkbox's checked state is also copied into its item's isSelected flag,
 * and selectedItem reads the current choice back.
 */
package com.zalmevex.agilelabs.obtevio.ledger.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.agilelabs.obtevio.ledger.bean.FilterTypes

class FilterTypesListAdapter(
    private val filtersList: List<FilterTypes>,
) :
    RecyclerView.Adapter<FilterTypesListAdapter.ViewHolder>() {
    /**
     * A value of -1 means no row has been clicked yet.
     */
    private var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filtersList[position]
        holder.checkBox.text = item.appName
        // The checked state comes from the stored position, not from the item, so a rebound row
        // shows whether it is the current choice.
        holder.checkBox.isChecked = position == selectedPosition

        // For example, with row 1 selected and row 3 clicked, row 1 is redrawn unchecked, the
        // position becomes 3 and row 3 is redrawn checked.
        holder.checkBox.setOnClickListener { view ->
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(selectedPosition)
        }
        // Mirrors every checked change, including ones caused by binding, into the item's
        // isSelected.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isSelected = isChecked
        }

    }

    override fun getItemCount(): Int {
        return filtersList.size
    }

    /**
     * Returns null while the position is -1; otherwise it returns the list entry at that position.
     */
    val selectedItem: FilterTypes?
        get() = if (selectedPosition >= 0) {
            filtersList[selectedPosition]
        } else null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.ledger_filter_item, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox

        init {
            checkBox = itemView.findViewById(R.id.checkbox)
        }
    }
}
