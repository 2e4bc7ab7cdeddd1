/*
 * Shows tariffs as a single-choice radio list, each row showing the tax-inclusive price and the
 * description. The checked row comes from either the last clicked position or a tariff set through
 * setSelectedTariff, matched by tarrifID. bind writes the result back into each Tariff's
 * isSelected. Clicks and setSelectedTariff both rebind every row, so rows that no longer match the
 * selection are unchecked.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowVasAcqBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff

class VASSingleSelectionAdapter(
    private val tariffs: List<Tariff>?,
    private val onVASelectClick: (tariff: Tariff) -> Unit
) : RecyclerView.Adapter<VASSingleSelectionAdapter.VH>() {

    private var selectedTariff: Tariff? = null
    /**
     * -1 means no row has been clicked yet, and it never equals a valid position.
     */
    private var selectedPosition: Int = -1
    override fun onBindViewHolder(holder: VH, position: Int) {
        // tariffs cannot be null here: with a null list getItemCount returns 0, so no row is ever
        // bound.
        holder.bind(tariffs!![position], position)
    }

    override fun getItemCount(): Int {
        return tariffs?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            MbossRowVasAcqBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedTariff(tariff: Tariff?) {
        selectedTariff = tariff;
        notifyDataSetChanged()
    }
    inner class VH(private val binding: MbossRowVasAcqBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contentAdd: Tariff, position: Int) {
            binding.textView.text = "\u20B9 ${contentAdd.priceWithTax}"
            // The position check comes first. The ID check below can only turn a row on, never
            // off.
            binding.radioButton.isChecked = position == selectedPosition
            contentAdd.isSelected = binding.radioButton.isChecked
            // Select the tariff if it matches the selected tariff
            selectedTariff?.let {
                // A tariff matched by ID is checked; a click makes the clicked tariff the
                // selected one.
                if (tariffs!![position].tarrifID == it.tarrifID) {
                    binding.radioButton.isChecked = true
                    contentAdd.isSelected = true
                }
            }
            binding.radioButton.text = contentAdd.description

            binding.radioButton.setOnClickListener {
                selectedPosition = adapterPosition
                selectedTariff = contentAdd
                onVASelectClick(contentAdd)
                // A full rebind unchecks the previously checked row, because each row only knows
                // its own state.
                notifyDataSetChanged()
            }

        }
    }
}
