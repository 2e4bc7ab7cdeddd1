/*
 * Shows tariffs as removable rows, each with a description and a tax-inclusive price, and reports
 * taps to the caller through the two callbacks. Assigning list redraws every row. removeTariff
 * deletes from that same list and redraws again. selectionMode is fixed at construction and
 * decides how a row reports a tap: either a tap anywhere on the card, with a check mark for
 * tariffs whose isRemoved is true, or only the remove icon. Click handlers look up the tariff by
 * the holder's adapter position at tap time, not at bind time.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTraiffRemoveBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import timber.log.Timber

class VasRemoveAdapter(
    private val selectionMode: Boolean,
    private val onRemoveClick: (Tariff) -> Unit,
    private val onViewInfoClick: (Tariff) -> Unit
) :
    RecyclerView.Adapter<VasRemoveAdapter.VH>() {
    /**
     * Any assignment, null included, redraws the whole list; getItemCount turns null into zero
     * rows.
     */
    var list: ArrayList<Tariff>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Exceptions while binding are logged with Timber and swallowed, so a recycled row may keep
     * content from its previous bind.
     */
    override fun onBindViewHolder(vh: VH, position: Int) {
        try {
            vh.bind(list!![position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val binding =
            MbossRowTraiffRemoveBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return VH(binding)
    }

    /**
     * Removes the first equal element from the stored ArrayList itself, so the caller that
     * assigned that list sees the change too. Does nothing if list is null or has no match.
     */
    fun removeTariff(tariff: Tariff) {
        list?.let { mList ->
            mList.remove(tariff)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = list?.size ?: 0

    inner class VH(private val binding: MbossRowTraiffRemoveBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(tariff: Tariff) {
            binding.also {
                it.textView7.text = tariff.description
                // The price is shown in its string form after the rupee sign, e.g. a priceWithTax
                // of 299 shows as ₹299.
                it.textView1.text = tariff.priceWithTax.let { "₹$it" }
                // These views are hidden on every bind so a recycled row never shows them.
                hideView(it.tvSdChannelCount)
                hideView(it.tvHdChannelCount)
                hideView(it.tvDbr)
                hideView(it.tvValidity)
                hideView(it.tvOldCost)
                hideView(it.tvNewCost)
                hideView(it.ivInfo)
                // With selectionMode false only the remove icon shows; with it true the icon hides
                // and the check mark shows only if isRemoved is true.
                it.ivRemove.setVisible(!selectionMode)
                it.ivSelected.setVisible(selectionMode && tariff.isRemoved)
                // In selection mode the whole card reports the tariff, otherwise only the remove icon does
                if (selectionMode) {
                    // Since selectionMode never changes for an adapter, every bind takes the same
                    // branch, so no listener from the other branch is left on a recycled row.
                    it.cardView.setOnClickListener { view -> onRemoveSelectedClick(this, view) }
                } else {
                    it.ivRemove.setOnClickListener { view -> onRemoveButtonClick(this, view) }
                }
                it.ivInfo.setOnClickListener { view -> onInfoButtonClick(this, view) }
            }
        }

        private fun onRemoveSelectedClick(viewHolder: VH, view: View) {
            // adapterPosition is -1 when the holder has no current place; getOrNull then gives
            // null and the tap is dropped.
            list?.getOrNull(viewHolder.adapterPosition)?.let {
                onRemoveClick(it)
            }
        }

        private fun onRemoveButtonClick(viewHolder: VH, view: View) {
            list?.getOrNull(viewHolder.adapterPosition)?.let {
                onRemoveClick(it)
            }
        }

        private fun onInfoButtonClick(viewHolder: VH, view: View) {
            list?.getOrNull(viewHolder.adapterPosition)?.let {
                onViewInfoClick(it)
            }
        }

    }
}
