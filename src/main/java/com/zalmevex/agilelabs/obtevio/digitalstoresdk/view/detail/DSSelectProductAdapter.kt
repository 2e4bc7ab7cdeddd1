/*
 * Shows a single-choice list of product options, each with a formatted price and duration, a radio
 * button and an optional commission line. Selection lives in two places: the isSelected flag on
 * each item and the adapter's selectedItem. A tap on a row or on its radio moves the flag from the
 * old item to the new one and reports the new item through onItemClick. It then redraws every row
 * so that the radios match the flags.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSSelectProductItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsLayoutSelectProductItemBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.hide
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.show

class DSSelectProductAdapter(
    internal val commissionHidden: Boolean,
    internal val context: Context,
    internal val onItemClick: (DSSelectProductItem) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = emptyList<DSSelectProductItem>()
    private lateinit var binding: DsLayoutSelectProductItemBinding
    /**
     * Tracks the item whose flag is currently true, so that the next tap can clear it without
     * searching the list.
     */
    internal var selectedItem : DSSelectProductItem? = null


    /**
     * Needs a non-empty list, because items[0] throws IndexOutOfBoundsException on an empty one.
     * It sets the first item's flag but does not clear flags already set on other items.
     */
    fun selectFirstItem(): DSSelectProductItem{
        items[0].isSelected =true
        selectedItem = items[0]
        notifyDataSetChanged()
        return items[0]
    }

    override fun getItemCount(): Int {
        return  items.size
    }

    fun setItems(listOfItems: List<DSSelectProductItem>) {
        this.items = listOfItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as DSItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = DsLayoutSelectProductItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DSItemViewHolder(binding)
    }

    inner class DSItemViewHolder(private val binding: DsLayoutSelectProductItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DSSelectProductItem){
            // The ds_price_duration resource is a format string that takes price first and
            // duration second.
            binding.descriptionText.text = String.format(context.resources.getString(R.string.ds_price_duration),item.price,item.duration)
            binding.selectRadio.isChecked = item.isSelected

            // The commission line appears only when it is not hidden and getCommissionHtml returns
            // text. A null value, a null type or an unknown type all hide the line.
            if (!commissionHidden) {
                DsUtils.getCommissionHtml(item.commission,item.commissionType)?.let {
                    binding.titleText.show()
                    DsUtils.setHtmlText(binding.titleText, it)
                } ?: kotlin.run {
                            binding.titleText.hide()
                        }
            }else{
                binding.titleText.hide()
            }
            // Tapping an item that is already selected does nothing. Otherwise selectedItem is
            // reassigned last, so inside onItemClick it still refers to the previous selection.
            binding.contentLayout.setOnClickListener {
                if(!item.isSelected) {
                    item.isSelected = true
                    selectedItem?.isSelected = false
                    onItemClick(item)
                    notifyDataSetChanged()
                    selectedItem = item
                }
            }

            // Same handling as the row click, so a tap directly on the radio has the same effect
            // as a tap on the row.
            binding.selectRadio.setOnClickListener {
                if(!item.isSelected) {
                    item.isSelected = true
                    selectedItem?.isSelected = false
                    onItemClick(item)
                    notifyDataSetChanged()
                    selectedItem = item
                }
            }
        }
    }



}
