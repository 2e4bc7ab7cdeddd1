package com.zalmevex.agilelab.bossdth.sdk.view.segmentedoffers

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowSegmentedOfferBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.SegmentedOffer
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show
import timber.log.Timber

class SegmentedOfferAdapter(
    private val offers: List<SegmentedOffer>?,
    private val onViewInfoClick: (SegmentedOffer) -> Unit,
    private val onItemSelected: (SegmentedOffer) -> Unit,
) :
    RecyclerView.Adapter<SegmentedOfferAdapter.VH>() {

    override fun getItemCount(): Int {
        // Throws when the adapter was built with a null list.
        return offers!!.size
    }

    inner class VH(private val binding: MbossRowSegmentedOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindOffer(offer: SegmentedOffer) {

            // Rows are recycled, so every optional field is hidden first; otherwise a row would
            // keep showing values from a previously bound offer.
            binding.apply {
                tvBoxType.hide()
                tvPackType.hide()
                tvPackValidity.hide()
                tvTotalPrice.hide()
            }


            offer.stbType?.let { stbType ->
                binding.tvBoxType.show()
                binding.tvBoxType.text = SpannableStringBuilder().apply {
                    bold { append("Box Type: ") }
                    append(stbType)
                }
            }

            offer.tariffDesc?.let { packType ->
                binding.tvPackType.show()
                binding.tvPackType.text = SpannableStringBuilder().apply {
                    bold { append("Pack Type: ") }
                    append(packType)
                }
            }

            offer.validity?.let { validity ->
                binding.tvPackValidity.show()
                binding.tvPackValidity.text = SpannableStringBuilder().apply {
                    bold { append("Pack Validity: ") }
                    append(validity)
                }
            }


            offer.priceWithTax?.let { packPrice ->
                binding.tvTotalPrice.show()
                binding.tvTotalPrice.text = SpannableStringBuilder().apply {
                    bold { append("Total Price: ") }
                    append(packPrice)
                }
            }

            binding.cardLayout.setOnClickListener {
                // The offer is looked up at click time through adapterPosition, not captured at
                // bind time, so clicks follow moves; a stale position may throw.
                offers?.get(adapterPosition)?.let { onItemSelected(it) }
            }

            binding.actionButton.setOnClickListener {
                // The action button and the card both select the offer.
                offers?.get(adapterPosition)?.let { onItemSelected(it) }
            }

            binding.iconView.setOnClickListener {
                offers?.get(adapterPosition)?.let { onViewInfoClick(it) }
            }
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, p1: Int): VH {
        val binding = MbossRowSegmentedOfferBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(vh: VH, index: Int) {
        // A failing bind is only logged, so that row keeps whatever the hiding and earlier binding
        // left in it.
        try {
            vh.bindOffer(offers!![index])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
