/*
 * Lists cart consent entries as checkbox rows. setItems replaces the list and rebinds everything,
 * and each holder shows the item's formatted name and checked state. A click on the checkbox
 * writes the new state into the item object before calling onItemClick, so the list held here
 * stays in step with what the user ticked.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSCartConsentItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsLayoutCartConsentItemBinding

class DSConsentAdapter(private val context: Context, private val onItemClick: (DSCartConsentItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var binding: DsLayoutCartConsentItemBinding
    private var items: List<DSCartConsentItem> = listOf<DSCartConsentItem>()

    fun setItems(listOfItems: List<DSCartConsentItem>) {
        items = listOfItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DSItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = DsLayoutCartConsentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DSItemViewHolder(binding)
    }

    inner class DSItemViewHolder(private val binding: DsLayoutCartConsentItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dsCartConsentItem: DSCartConsentItem) {
            binding.consentText.text = String.format(context.getString(R.string.d), dsCartConsentItem.itemName)
            // Set before the listener is attached. Restoring the state from the item on every bind
            // keeps a recycled row from showing the previous item's tick.
            binding.consentCheckBox.isChecked = dsCartConsentItem.isChecked
            binding.consentCheckBox.setOnClickListener {
                // The item is the same object held in items, so a later rebind of this position
                // reads the new state back.
                dsCartConsentItem.isChecked = binding.consentCheckBox.isChecked
                onItemClick(dsCartConsentItem)
            }
        }
    }
}
