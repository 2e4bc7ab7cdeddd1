/*
 * Binds wrapped tariffs into fixed-width horizontal cards with channel counts and selection icons,
 * and passes card and info clicks to the caller's callbacks. Each bind looks up the wrapper's
 * tariff in tariffList. A match there decides whether the pack came from source, meaning it is
 * locked and shown as previously selected, and whether it counts as selected. Clicking a card
 * either shows a toast for source or default packs, or flips the wrapper tariff's isSelected,
 * calls a callback and rebinds every card.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffSelectHorizontalBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.NewOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import timber.log.Timber

class VasAddChildAdapter(
    private val context: Context,
    private val wrappers: List<NewOrderUseCase.TariffWrapper>,
    private val tariffList: List<Tariff>?,
    private val onDeselectClick: (Tariff) -> Unit,
    private val onSelectClick: (Tariff) -> Unit,
    private val onInfoClick: (Tariff) -> Unit,
    private val itemWidth: Int
) : RecyclerView.Adapter<VasAddChildAdapter.VH>() {
    override fun getItemCount(): Int {
        return wrappers.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        try {
            // An exception while binding is only logged, so the row keeps whatever fields were set
            // before the throw.
            holder.bind(wrappers[position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            MbossRowTariffSelectHorizontalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class VH(
        private val binding: MbossRowTariffSelectHorizontalBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // This runs once per holder, so every card gets the width passed to the constructor.
            binding.cardView.layoutParams.width = itemWidth
        }

        @SuppressLint("NotifyDataSetChanged")
        fun bind(data: NewOrderUseCase.TariffWrapper) {
            //region initialise
            var item = data.tariff
            // indexOf compares with equals, so the entry found may be a different instance from
            // the wrapper's tariff. That entry then replaces item for display.
            val index = tariffList?.indexOf(item) ?: -1
            item = (if (index >= 0) tariffList?.get(index) else null) ?: item
            val canModify = if (index >= 0) tariffList!![index].isFromSource else false
            // For example, a tariff found with isFromSource true gives canModify and selected both
            // true, so only ivSelectedPrevious shows. A tariff found with isFromSource false uses
            // its own isSelected. A tariff not found is unselected.
            val selected =
                if (index >= 0) (if (!canModify) tariffList!![index].isSelected else true) else false
            val defaultPack = item.isForcedDefault
            binding.tvDbr.hide()
            binding.tvValidity.hide()
            binding.tvOldCost.hide()
            binding.tvNewCost.hide()
            binding.tvValidity.hide()
            binding.tvDbr.hide()
            binding.ivSelected.setVisible(!defaultPack && selected && !canModify)
            binding.ivSelectedPrevious.setVisible((canModify && selected) || (defaultPack && selected))
            //endregion

            binding.textView6.text = item.description
            binding.textView1.text = "\u20B9" + item.priceWithTax

            try {
                //region SD and HD Count
                binding.textView3.text = "HD Channel(s): " + item.hdChannelCount
                binding.textView9.text =
                    "SD Channel(s): " + (item.channelCount.toInt() - item.hdChannelCount.toInt())
                //endregion
            } catch (e: java.lang.Exception) {
                binding.textView3.text = "HD Channel(s): -"
                binding.textView9.text = "SD Channel(s): -"
            }

            binding.cardView.setOnClickListener {
                val pos = adapterPosition
                // The branches use the canModify and selected values captured at bind time. The
                // rebind that follows recomputes both from tariffList, so the icons follow that
                // list.
                when {
                    canModify -> Toast.makeText(
                        context, "This Pack was previously selected", Toast.LENGTH_SHORT
                    ).show()

                    defaultPack || item.isForcedDefault -> Toast.makeText(
                        context, "Can't select this default Pack", Toast.LENGTH_SHORT
                    ).show()

                    !selected -> {
                        wrappers[pos].tariff.isSelected = true
                        onDeselectClick(wrappers[pos].tariff)
                        notifyDataSetChanged()
                    }

                    else -> {
                        wrappers[pos].tariff.isSelected = false
                        onSelectClick(wrappers[pos].tariff)
                        notifyDataSetChanged()
                    }
                }
            }
            binding.imageView1.setOnClickListener {
                // Reads the wrapper at the holder's current position when tapped.
                onInfoClick(wrappers[adapterPosition].tariff)
            }
        }

    }
}
