/*
 * Shows cart transaction rows in a RecyclerView. setItems swaps in the list and forces a full
 * rebind. onCreateViewHolder inflates a row per holder, and onBindViewHolder hands the item at
 * each position to that holder's bind. A click on a row's amount text sends that row's item back
 * through onItemClick.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSCartTransactionItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsLayoutCartTransactionItemBinding

class DSCartTransactionAdapter(
    private val context: Context,
    private val onItemClick: (DSCartTransactionItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten on every onCreateViewHolder. Each holder keeps its own binding, so this field
     * only points at the most recently inflated row.
     */
    private lateinit var binding: DsLayoutCartTransactionItemBinding
    private var items: List<DSCartTransactionItem> = listOf<DSCartTransactionItem>()

    fun setItems(listOfItems: List<DSCartTransactionItem>) {
        items = listOfItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever creates DSItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DSItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding =
            DsLayoutCartTransactionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return DSItemViewHolder(binding)
    }

    inner class DSItemViewHolder(private val binding: DsLayoutCartTransactionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dsCartTransactionItem: DSCartTransactionItem) {
            // With itemCount 2, itemName Data and itemValidity 30 days, this shows 2 X Data (30
            // days).
            binding.dateText.text = "${dsCartTransactionItem.itemCount} X "+ dsCartTransactionItem.itemName + " (" +dsCartTransactionItem.itemValidity + ")"
            binding.statusText.text = String.format(context.getString(R.string.q), dsCartTransactionItem.itemPrice)
            binding.amountText.setOnClickListener {
                onItemClick(dsCartTransactionItem)
            }

        }
    }
}
