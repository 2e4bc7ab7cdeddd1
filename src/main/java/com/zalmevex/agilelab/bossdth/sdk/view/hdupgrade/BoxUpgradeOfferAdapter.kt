/*
 * Lists box upgrade offers as checkable rows with a single selection. A click records the row's
 * position, passes the offer to `onOfferSelected` and redraws every row, so only that row ends up
 * checked. A null offer list shows as an empty list.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.hdupgrade

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowBoxUpgradeOfferBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeOffer

class BoxUpgradeOfferAdapter(private val offers: MutableList<BoxUpgradeOffer>?, private val onOfferSelected: (BoxUpgradeOffer) -> Unit) : RecyclerView.Adapter<BoxUpgradeOfferAdapter.VH>() {
    /**
     * -1 means no row is selected, so every row binds unchecked.
     */
    private var selectedPosition = -1
    private lateinit var binding: MbossRowBoxUpgradeOfferBinding
    private lateinit var selectedOffer: BoxUpgradeOffer

    override fun getItemCount(): Int {
        return if (offers == null) 0 else offers.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        binding = MbossRowBoxUpgradeOfferBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return VH(binding)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        vh.bind(offers!![position], position)
    }

    inner class VH(private val binding: MbossRowBoxUpgradeOfferBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(offer: BoxUpgradeOffer, position: Int) {
            binding.c.isChecked = position == selectedPosition
            // Writes the checked state back into the offer, so each bound offer's `isSelected`
            // mirrors whether its row is the selected one.
            offer.isSelected = binding.c.isChecked

            if (::selectedOffer.isInitialized && offers!![position].tariffId == selectedOffer.tariffId) {
                binding.c.isChecked = true
            }

            binding.c.text = offer.offerDescription
            binding.c.setOnClickListener { v: View? ->
                selectedPosition = adapterPosition
                onOfferSelected(offer)
                // A full refresh is needed to uncheck the previously selected row.
                notifyDataSetChanged()
            }
        }
    }
}
