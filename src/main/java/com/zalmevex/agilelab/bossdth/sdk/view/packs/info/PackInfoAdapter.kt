/*
 * Shows one row per tariff with its description, its price after the rupee sign, and its SD and HD
 * channel counts. The cost, info, validity and other fields that this row does not use are hidden.
 * Every bind hides those views again, since rows are reused.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffViewBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import timber.log.Timber

class PackInfoAdapter(
        private val tariffs: List<Tariff>
) : RecyclerView.Adapter<PackInfoAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int) {
        // Any exception from binding a row is logged, and the row keeps its earlier content.
        return try {
            holder.bindTariff(tariffs[position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
                MbossRowTariffViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        )
    }

    override fun getItemCount(): Int = tariffs.size

    inner class VH constructor(
            private val binding: MbossRowTariffViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTariff(tariff: Tariff) {
            binding.tvOldCost.hide()
            binding.tvNewCost.hide()
            binding.ivInfo.hide()

            binding.textView5.text = tariff.description
            binding.textView1.text = "\u20B9${tariff.priceWithTax}"

            try {
                // The SD count is the total minus the HD count, so 120 and 20 give "SD Channel(s):
                // 100". A value that is not a number throws in toInt, which is logged after the
                // visibility has already been set.
                binding.tvSdChannelCount.setVisible(!tariff.channelCount.isNullOrEmpty() || !tariff.hdChannelCount.isNullOrEmpty())
                binding.tvSdChannelCount.text =
                        "SD Channel(s): ${tariff.channelCount.toInt() - tariff.hdChannelCount.toInt()}"
            } catch (e: Exception) {
                Timber.d(e)
            }

            // A separate try keeps the HD line updated even when the SD calculation fails.
            try {
                binding.tvHdChannelCount.setVisible(!tariff.hdChannelCount.isNullOrEmpty())
                binding.tvHdChannelCount.text = "HD Channel(s): ${tariff.hdChannelCount}"
            } catch (e: Exception) {
                Timber.d(e)
            }

            binding.tvValidity.hide()
            binding.tvDbr.hide()
        }
    }
}
