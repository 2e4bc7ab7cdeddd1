/*
 * Turns a list of segmented offers into card rows. Each row shows up to four labelled lines with
 * the label in bold: box type, pack type, validity and price with tax. RecyclerView reuses rows,
 * so bindOffer first hides every line and then shows only the lines whose field is non-null.
 * Tapping the card or the action button passes the offer to onItemSelected, and tapping the icon
 * passes it to onViewInfoClick. A null list gives zero rows.
 */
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
        // A null list counts as empty, so onBindViewHolder is never asked to bind from it.
        return offers?.size ?: 0
    }

    inner class VH(private val binding: MbossRowSegmentedOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindOffer(offer: SegmentedOffer) {

            // Resets a reused row; without this, a line from an earlier offer would stay visible
            // when this offer's field is null.
            binding.apply {
                titleView.hide()
                subtitleView.hide()
                priceView.hide()
                badgeView.hide()
            }


            // For an stbType of "HD" the line reads "Box Type: HD", with only the label bold.
            offer.stbType?.let { stbType ->
                binding.titleView.show()
                binding.titleView.text = SpannableStringBuilder().apply {
                    bold { append("Box Type: ") }
                    append(stbType)
                }
            }

            offer.tariffDesc?.let { packType ->
                binding.subtitleView.show()
                binding.subtitleView.text = SpannableStringBuilder().apply {
                    bold { append("Pack Type: ") }
                    append(packType)
                }
            }

            offer.validity?.let { validity ->
                binding.priceView.show()
                binding.priceView.text = SpannableStringBuilder().apply {
                    bold { append("Pack Validity: ") }
                    append(validity)
                }
            }


            offer.priceWithTax?.let { packPrice ->
                binding.badgeView.show()
                binding.badgeView.text = SpannableStringBuilder().apply {
                    bold { append("Total Price: ") }
                    append(packPrice)
                }
            }

            // The offer is looked up again by adapterPosition when the tap happens, instead of
            // using the offer captured at bind time.
            binding.cardLayout.setOnClickListener {
                offers?.get(adapterPosition)?.let { onItemSelected(it) }
            }

            binding.actionButton.setOnClickListener {
                offers?.get(adapterPosition)?.let { onItemSelected(it) }
            }

            binding.iconView.setOnClickListener {
                offers?.get(adapterPosition)?.let { onViewInfoClick(it) }
            }
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): VH {
        val binding = MbossRowSegmentedOfferBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(vh: VH, index: Int) {
        try {
            // Any exception while binding is logged at debug level, and the row keeps whatever it
            // showed before the failing step.
            vh.bindOffer(offers!![index])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
