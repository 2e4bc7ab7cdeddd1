/*
 * Shows home items as a RecyclerView list with one card per DSHomeItem, and passes the tapped item
 * to the caller's onItemClick lambda. setItems swaps the whole list and triggers a full rebind.
 * Each bind fills the texts, decides whether the subtitle and commission rows are visible, and
 * loads two images with Glide.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSHomeItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsLayoutHomeItemBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.hide
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.show
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.detail.DsUtils
import com.bumptech.glide.Glide

class DSHomeAdapter(
    private val onItemClick: (DSHomeItem) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var binding: DsLayoutHomeItemBinding
    private var items: List<DSHomeItem> = listOf()

    /**
     * The given list reference is kept as it is, and every call refreshes all rows with no
     * diffing.
     */
    fun setItems(listOfItems: List<DSHomeItem>) {
        this.items = listOfItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever returns DSItemViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as DSItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // This field is overwritten on every call; bind uses the binding that each holder received
        // in its constructor.
        binding = DsLayoutHomeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DSItemViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    inner class DSItemViewHolder(private val binding: DsLayoutHomeItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(dsHomeItem: DSHomeItem) {
            binding.valueText.text = dsHomeItem.name

            binding.subtitleText.text = dsHomeItem.description

            // Visibility is set in both branches because holders are recycled; without hide, a
            // reused row would keep the previous item's subtitle.
            dsHomeItem.subtitle?.let {
                binding.titleText.show()
                DsUtils.setHtmlText(binding.titleText, it)
            }?: run {
                binding.titleText.hide()
            }

            val commission = DsUtils.getCommissionText(dsHomeItem.commissionPercentage, dsHomeItem.commissionUnit)

            // commissionLabel, rendered as HTML, wins first, then the text built from percentage
            // and unit, and otherwise the row is hidden; for example, a null label with non-null
            // commission text shows that plain text.
            if (dsHomeItem.commissionLabel != null) {
                binding.actionText.show()
                DsUtils.setHtmlText(binding.actionText, dsHomeItem.commissionLabel)
            }
            else if (commission != null) {
                binding.actionText.show()
                binding.actionText.text = commission
            }
            else {
                binding.actionText.hide()
            }

            // Glide binds each load to the target view, so a recycled row's earlier image request
            // is replaced by this one.
            Glide.with(itemView.context).load(dsHomeItem.imageUrl).into(binding.iconImage)
            Glide.with(itemView.context).load(dsHomeItem.iconUrl).into(binding.arrowImage)

            // The listener is set again on every bind, so a recycled card reports its current
            // item.
            binding.itemCard.setOnClickListener {
                this@DSHomeAdapter.onItemClick(dsHomeItem)
            }
        }
    }

}
