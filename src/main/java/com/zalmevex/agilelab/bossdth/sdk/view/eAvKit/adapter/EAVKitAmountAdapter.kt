/*
 * The owner submits lists to differ, which compares them off the main thread and then notifies
 * this adapter; item counts and binding both read differ.currentList. Each row is a plain TextView
 * built in code, with no layout file.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.SerialNumber

/**
 * The voucher amounts, one per item of the list submitted to [differ]; tapping one hands its
 * amount to [onAmountClick].
 */
class EAVKitAmountAdapter(private val onAmountClick: (String) -> Unit) :
    RecyclerView.Adapter<EAVKitAmountAdapter.AmountViewHolder>() {

    /**
     * Two vouchers with equal amounts count as the same item, so the diff treats them as one row
     * identity.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<SerialNumber?>() {
        override fun areItemsTheSame(oldItem: SerialNumber, newItem: SerialNumber) = oldItem.amount == newItem.amount
        override fun areContentsTheSame(oldItem: SerialNumber, newItem: SerialNumber) = oldItem == newItem
    })

    class AmountViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val textView = TextView(parent.context)
        // 12dp in pixels, with half of it above and below; at density 2 that gives 24px on the
        // sides and 12px at the top and bottom.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding / 2, padding, padding / 2)
        return AmountViewHolder(textView)
    }

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        // A null item or amount shows only the rupee sign and passes an empty string to the click.
        val amount = differ.currentList[position]?.amount.orEmpty()
        holder.textView.text = "\u20B9$amount"
        holder.textView.setOnClickListener { onAmountClick(amount) }
    }

    override fun getItemCount(): Int = differ.currentList.size
}
