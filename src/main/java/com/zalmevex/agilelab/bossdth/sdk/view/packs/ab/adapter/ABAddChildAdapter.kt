/*
 * Shows a list of tariffs as clickable cards in a RecyclerView. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder passes the tariff at each position to VH.bind. bind builds a
 * styled text from the description, rupee price and validity days, and wires the card click. A
 * click reads the holder's current adapter position and hands that tariff to the onPackSelected
 * callback.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffChildBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import timber.log.Timber

class ABAddChildAdapter(
    private val items: List<Tariff>?, private val onPackSelected: (Tariff) -> Unit
) : RecyclerView.Adapter<ABAddChildAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {

        try {
            // Any exception thrown while binding is caught and only logged, so that row keeps
            // whatever text it showed before.
            val data = items!![position]
            holder.bind(data)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            MbossRowTariffChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return if(items.isNullOrEmpty())   0   else    items.size
    }

    inner class VH(private val binding: MbossRowTariffChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Tariff) {

            val priceTitle = data.description
            val price = data.priceWithTax
            val durationInDays = data.validity.toInt()

            // trimIndent strips the shared indent, so the text starts with the description, then a
            // blank line, the price line and the days line.
            val title = """
                $priceTitle
                
                ₹$price
                $durationInDays day(s)
            """.trimIndent()

            val spann = SpannableString(title)

            // The span runs from 0 to the description's length because the title begins with the
            // description. For example, a 10-character description gets indices 0 to 9 enlarged
            // 1.2x.
            spann.setSpan(
                RelativeSizeSpan(1.2f),
                0,
                credit(data),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            spann.setSpan(
                ForegroundColorSpan(Color.parseColor("#7c4d9e")),
                0,
                credit(data),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.titleView.text = spann
            binding.cardView.setOnClickListener { onItemClick(this@VH, this@ABAddChildAdapter) }
        }

        private fun credit(data: Tariff) = data.description.length


    }

    private fun onItemClick(vh: ABAddChildAdapter.VH, adapter: ABAddChildAdapter) {
        // The position is read when the card is clicked, not when it is bound, so the chosen
        // tariff follows any later shifts in the list.
        val pos = vh.adapterPosition
        val packModel = adapter.items?.get(pos)
        packModel?.let {
            adapter.onPackSelected(packModel)
        }
    }
}
