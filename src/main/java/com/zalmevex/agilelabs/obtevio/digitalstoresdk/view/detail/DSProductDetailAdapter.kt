/*
 * Shows a read-only list of product detail entries, each rendered from HTML into one text view.
 * setItems swaps the whole list and redraws every row. Each view holder is built around its own
 * inflated binding.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.detail

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSProductDetail
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsLayoutProductDetailItemBinding

class DSProductDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = emptyList<DSProductDetail>()
    /**
     * Overwritten on every onCreateViewHolder, so it only ever refers to the most recently
     * inflated row; binding uses the holder's own copy.
     */
    private lateinit var binding: DsLayoutProductDetailItemBinding
    fun setItems(listOfItems: List<DSProductDetail>) {
        this.items = listOfItems
        // A full refresh is used because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return  items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as DSItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = DsLayoutProductDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DSItemViewHolder(binding)
    }

    inner class DSItemViewHolder(private val binding: DsLayoutProductDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DSProductDetail){
            // The detail string is parsed as HTML, so tags in it are rendered as styling rather
            // than shown as text.
            binding.priceText.text = Html.fromHtml(item.detail)
        }
    }
}
