/*
 * Shows a caller-owned list of SIM serial entries in a RecyclerView, each row with a formatted
 * serial and a selection checkbox. Checkbox changes are written straight into the item's
 * isSelected flag and reported through the optional callback, and getSelectedItems filters on that
 * same flag. addSerial, removeSerial and clear change the very list passed to the constructor and
 * then notify the RecyclerView, so those changes also show in the caller's list.
 */
package com.zalmevex.agilelabs.obtevio.simtransfer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R

class SimSerialAdapter(
    private val items: MutableList<SimSerialItem>,
    private val onSelectionChanged: (() -> Unit)? = null
) : RecyclerView.Adapter<SimSerialAdapter.SimSerialViewHolder>() {

    class SimSerialViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val serialView: TextView = view.findViewById(R.id.serialNumber)
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimSerialViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sim_serial, parent, false)
        return SimSerialViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimSerialViewHolder, position: Int) {
        val item = items[position]
        holder.serialView.text = holder.serialView.context?.getString(
            R.string.sim_serial_display,
            item.serialNumber
        )

        // Detaches the recycled holder's old listener first, so setting isChecked for the new item
        // neither writes into the previously bound item nor fires the callback.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
            onSelectionChanged?.invoke()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the backing list itself, so it reflects later additions and removals.
     */
    fun getItems(): List<SimSerialItem> = items

    fun getSelectedItems(): List<SimSerialItem> = items.filter { it.isSelected }

    fun addSerial(serial: String) {
        // New serials are appended already selected; duplicates are not checked.
        items.add(SimSerialItem(serial, isSelected = true))
        notifyItemInserted(items.size - 1)
    }

    fun removeSerial(serial: String) {
        // Only the first matching entry is removed; an unknown serial changes nothing.
        val index = items.indexOfFirst { it.serialNumber == serial }
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
