/*
 * The owner submits lists to differ; getItemCount and onBindViewHolder read differ.currentList.
 * The adapter only reads isSelected and never changes it, so a new selection shows only after the
 * owner submits updated items. Rows are TextViews built in code.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.SerialNumber

/**
 * The voucher serial numbers submitted to [differ], with amount and expiry. When [selectable],
 * the selected one is shown in bold and a tap hands the voucher to [onSerialNumberSelected].
 */
class EAVKitSerialNumberAdapter(
    private val selectable: Boolean = false,
    private val onSerialNumberSelected: ((SerialNumber?) -> Unit)? = null
) : RecyclerView.Adapter<EAVKitSerialNumberAdapter.SerialNumberViewHolder>() {

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<SerialNumber?>() {
        // Items match by serial number; one whose other fields change is rebound rather than
        // replaced, whenever equals reports a difference.
        override fun areItemsTheSame(oldItem: SerialNumber, newItem: SerialNumber) = oldItem.serialNo == newItem.serialNo
        override fun areContentsTheSame(oldItem: SerialNumber, newItem: SerialNumber) = oldItem == newItem
    })

    class SerialNumberViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SerialNumberViewHolder {
        val textView = TextView(parent.context)
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        // Even 12dp padding on all four sides.
        textView.setPadding(padding, padding, padding, padding)
        return SerialNumberViewHolder(textView)
    }

    override fun onBindViewHolder(holder: SerialNumberViewHolder, position: Int) {
        val serialNumber = differ.currentList[position]
        // For example, serial A1 with amount 500 and no expiry reads "A1  ₹500" on one line; an
        // expiry adds a second line.
        holder.textView.text = "${serialNumber?.serialNo.orEmpty()}  \u20B9${serialNumber?.amount.orEmpty()}" +
            (serialNumber?.expiryDate?.let { "\nExpiry: $it" } ?: "")
        // Lists that are not selectable never show bold, whatever isSelected holds.
        val selected = selectable && serialNumber?.isSelected == true
        holder.textView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        // Passing null clears any listener left on a recycled row.
        holder.textView.setOnClickListener(
            if (selectable) { _ -> onSerialNumberSelected?.invoke(serialNumber) } else null
        )
    }

    override fun getItemCount(): Int = differ.currentList.size
}
