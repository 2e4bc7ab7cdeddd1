/*
 * Draws one horizontal row of tariff cards for a genre, with description, price, HD and SD channel
 * counts and selection markers. bind looks each tariff up in the caller's selectedTariffs by
 * equality and, when found, uses that entry's flags and data. Tapping a card toggles isSelected on
 * the list's tariff, reports it through onPackSelectClick or onPackRemoveClick and rebinds every
 * row. Packs from the source or forced as default only show a toast. The info icon hands the row's
 * tariff to onViewInfoClick.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.adapter

import com.zalmevex.agilelab.bossdth.sdk.view.setViewVisible
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffSelectHorizontalBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.NewOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import kotlin.math.roundToInt
import timber.log.Timber

class BBAddChildAdapter(
    private val context: Context,
    private val displayMetrics: DisplayMetrics,
    private val list: List<NewOrderUseCase.TariffWrapper>,
    private val selectedTariffs: List<Tariff>?,
    private val onPackSelectClick: (Tariff) -> Unit,
    private val onPackRemoveClick: (Tariff) -> Unit,
    private val onViewInfoClick: (Tariff) -> Unit
) : RecyclerView.Adapter<BBAddChildAdapter.VH>() {

    /**
     * Card width is the screen width divided by 2.3. For example, 1080 px gives 469.56, which
     * rounds to 470, so about two and a half cards fit across.
     */
    private val itemWidth: Int = (displayMetrics.widthPixels / 2.3).roundToInt()
    /**
     * Holds only the binding inflated most recently; each holder keeps its own binding.
     */
    private lateinit var mBinding: MbossRowTariffSelectHorizontalBinding

    inner class VH(private val binding: MbossRowTariffSelectHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The width does not depend on the data, so it is applied once when the holder is
            // created, not on every bind.
            binding.cardView.layoutParams.width = itemWidth
        }

        fun bind(data: NewOrderUseCase.TariffWrapper) {
            var tariff = data.tariff
            // indexOf compares with equals and yields -1 when no list was passed or the tariff is
            // not in it.
            val index = selectedTariffs?.indexOf(tariff) ?: -1
            val previousTariff = if (index >= 0) selectedTariffs?.get(index) else null
            if (previousTariff != null)
                tariff = previousTariff
            // Defaults to false unless a matching selected entry marks itself as coming from the
            // source.
            val isFromSource = (if (index >= 0) selectedTariffs?.get(index)?.isFromSource else null)
                ?: false
            // A found entry counts as selected if it is from the source or flagged selected. A
            // tariff that is not in selectedTariffs is never shown as selected.
            val isSelected = index >= 0 && (isFromSource || selectedTariffs?.get(index)?.isSelected
                ?: false)
            val isDefault = tariff.isForcedDefault

            binding.apply {
                hideView(tvDbr)
                hideView(tvValidity)
                hideView(tvOldCost)
                hideView(tvNewCost)
                // ivSelected marks packs picked in this session, and ivSelectedPrevious marks
                // selected packs that come from the source or are forced defaults. For example,
                // found with isFromSource false, isSelected true and not default shows only
                // ivSelected.
                setViewVisible(ivSelected, (!isDefault && isSelected && !isFromSource))
                setViewVisible(ivSelectedPrevious, ((isSelected && isFromSource) || (isDefault && isSelected)))
                textView6.text = tariff.description
                textView1.text = "₹${tariff.priceWithTax}"
                // SD count is total minus HD. For example, 40 channels with 12 HD shows 28. If
                // either conversion throws, both lines show a dash.
                try {
                    textView3.text = "HD Channel(s): ${tariff.hdChannelCount}"
                    textView9.text = "SD Channel(s): ${tariff.channelCount.toInt() - tariff.hdChannelCount.toInt()}"
                } catch (ex: Exception) {
                    textView3.text = "HD Channel(s): -"
                    textView9.text = "SD Channel(s): -"
                }
                cardView.setOnClickListener {
                    // The flags passed here were captured at bind time, so they reflect
                    // selectedTariffs as of the last rebind.
                    onTariffClick(
                        this@VH,
                        isFromSource,
                        this@BBAddChildAdapter,
                        isDefault,
                        tariff,
                        isSelected,
                        it
                    )
                }
                imageView1.setOnClickListener { onInfoClick(this@BBAddChildAdapter, this@VH, it) }
            }
        }

        private fun onTariffClick(
            viewHolder: VH,
            isFromSource: Boolean,
            adapter: BBAddChildAdapter,
            isDefault: Boolean,
            tariff: Tariff,
            isSelected: Boolean,
            view: View?
        ) {
            // The position is read when the click happens and indexes the adapter's own list, not
            // selectedTariffs.
            viewHolder.adapterPosition.let {
                if (isFromSource) {
                    Toast.makeText(adapter.context, "This Pack was previously selected", Toast.LENGTH_SHORT).show()
                } else {
                    if ((!isDefault && !(tariff.isForcedDefault))) {
                        if (!isSelected) {
                            // Only the list item's flag changes here. The markers after
                            // notifyDataSetChanged are recomputed from whatever the callbacks
                            // leave in selectedTariffs.
                            adapter.list[it].tariff.isSelected = true
                            adapter.onPackSelectClick(adapter.list[it].tariff)
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.list[it].tariff.isSelected = false
                            adapter.onPackRemoveClick(adapter.list[it].tariff)
                            adapter.notifyDataSetChanged()
                        }
                    } else Toast.makeText(adapter.context, "Can't select this default Pack", Toast.LENGTH_SHORT).show()
                }
            }
        }

        private fun onInfoClick(adapter: BBAddChildAdapter, viewHolder: VH, it: View?) {
            // Passes the list's tariff at the current position, not the selected copy that bind
            // may have displayed.
            adapter.onViewInfoClick(adapter.list[viewHolder.adapterPosition].tariff)
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        // Inflated against the parent without attaching, so the card gets layout params whose
        // width the holder then overrides.
        mBinding = MbossRowTariffSelectHorizontalBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return VH(mBinding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Any exception while binding is logged at debug level, and the row keeps whatever content
        // it showed before.
        try {
            holder.bind(list[position])
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

}
