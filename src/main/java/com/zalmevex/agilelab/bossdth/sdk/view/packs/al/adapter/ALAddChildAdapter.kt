/*
 * Binds tariff wrappers to horizontal selection cards and reports taps through three callbacks.
 * Each VH's bind works out whether its tariff is already selected by looking it up in
 * selectedTariffs, then shows the matching tick icon, price, description and optional lock-in
 * texts. A tap on the card flips the tariff's isSelected flag, calls the select or remove callback
 * and rebinds every row, so the icons and the flags captured in the click listeners stay current.
 * Tariffs marked isFromSource cannot be toggled and only raise a toast.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.al.adapter

import com.zalmevex.agilelab.bossdth.sdk.view.setViewVisible
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.showView
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffSelectHorizontalBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.NewOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import timber.log.Timber
import kotlin.math.roundToInt

internal class ALAddChildAdapter(
    private val context: Context,
    displayMetrics: DisplayMetrics,
    private val list: List<NewOrderUseCase.TariffWrapper>,
    private val selectedTariffs: List<Tariff>?,
    private val onPackSelectClick: (tariff: Tariff) -> Unit,
    private val onPackRemoveClick: (tariff: Tariff) -> Unit,
    private val onViewInfoClick: (tariff: Tariff) -> Unit
) : RecyclerView.Adapter<ALAddChildAdapter.VH>() {
    /**
     * Card width is the screen width divided by 2.3 and rounded, so about two and a third cards
     * fit across; for example, 1080 px gives 469.57, which rounds to 470.
     */
    private val itemWidth = (displayMetrics.widthPixels / 2.3).roundToInt()

    inner class VH(private val binding: MbossRowTariffSelectHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder, since every row shares the same width.
            binding.cardView.layoutParams.width = itemWidth
        }

        private fun onPackClick(
            previouslySelected: Boolean,
            currentlySelected: Boolean,
            view: View
        ) {
            val adapterPosition = adapterPosition

            // A tariff that came from the source order is locked: the toast shows and neither
            // callback fires.
            if (previouslySelected) {
                Toast.makeText(
                    context,
                    "This Pack was previously selected",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // The currentlySelected flag was captured at the last bind; notifyDataSetChanged after
            // each toggle rebinds the rows so the flag matches the new state on the next tap.
            if (!currentlySelected) {
                // NO_POSITION means the holder is no longer bound to an item, and indexing the
                // list with it would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return
                val tariff = list[adapterPosition].tariff
                tariff.isSelected = true
                onPackSelectClick.invoke(tariff)
                this@ALAddChildAdapter.notifyDataSetChanged()
            } else {
                if (adapterPosition == RecyclerView.NO_POSITION) return
                val tariff = list[adapterPosition].tariff
                tariff.isSelected = false
                onPackRemoveClick.invoke(tariff)
                this@ALAddChildAdapter.notifyDataSetChanged()
            }
        }

        private fun onViewInfoClick(view: View) {
            val adapterPosition = adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return
            onViewInfoClick.invoke(list[adapterPosition].tariff)
        }

        fun bind(data: NewOrderUseCase.TariffWrapper) {
            val tariff = data.tariff
            // Matching uses Tariff.equals; a null selectedTariffs or a missing tariff gives -1.
            val index = selectedTariffs?.indexOf(tariff) ?: -1
            val selectedTariff =
                if (index < 0) null else selectedTariffs?.get(index)
            val previouslySelected = selectedTariff?.isFromSource ?: false
            // Worked case: a tariff found in the list with isFromSource true gives
            // previouslySelected and isSelected both true, so only ivSelectedPrevious is shown; if
            // found with isFromSource false and isSelected true, only ivSelected is shown.
            val isSelected =
                index >= 0 && (previouslySelected || selectedTariff?.isSelected ?: false)

            // Holders are recycled, so every optional view is hidden first and shown again below
            // only when this tariff has data for it.
            hideView(binding.tvDbr)
            hideView(binding.tvValidity)
            hideView(binding.tvOldCost)
            hideView(binding.ivInfo)
            hideView(binding.tvNewCost)

            setViewVisible(binding.ivSelected, isSelected && !previouslySelected)
            setViewVisible(binding.ivSelectedPrevious, isSelected && previouslySelected)

            hideView(binding.tvSdChannelCount)
            hideView(binding.tvHdChannelCount)
            hideView(binding.tvLockIn)
            hideView(binding.tvLockDesc)
            binding.textView6.text = tariff.description
            binding.textView1.text = "₹${tariff.priceWithTax}"

            tariff.minCommitment?.let { minCommitment ->
                if (minCommitment.isNotEmpty()) {
                    // minCommitment is text: "12" shows the lock-in line, while "0" or a negative
                    // value leaves it hidden; a non-numeric value throws in toInt and the catch
                    // keeps it hidden.
                    try {
                        if (minCommitment.toInt() > 0) {
                            showView(binding.tvLockIn)
                            binding.tvLockIn.text = String.format(
                                context.resources.getString(R.string.J),
                                tariff.minCommitment
                            )
                        }
                    } catch (exception: Exception) {
                        hideView(binding.tvLockIn)
                    }
                }
            }
            // The commitment description is shown whenever it is non-empty, and it is formatted
            // independently of the lock-in check above.
            tariff.minCommitmentDesc?.let { minCommitmentDesc ->
                if (minCommitmentDesc.isNotEmpty()) {
                    showView(binding.tvLockDesc)

                    binding.tvLockDesc.text = String.format(
                        context.resources.getString(R.string.I),
                        tariff.minCommitmentDesc
                    )
                }
            }

            // The listener keeps the flags worked out in this bind, which is why a toggle must be
            // followed by a rebind.
            binding.cardView.setOnClickListener {
                onPackClick(previouslySelected, isSelected, it)
            }
            binding.ivInfo.setOnClickListener {
                onViewInfoClick(it)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        return VH(
            MbossRowTariffSelectHorizontalBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        // A failure while binding is logged at debug level and swallowed, so that row keeps
        // whatever state bind had reached.
        try {
            vh.bind(list[position])
        } catch (exception: Exception) {
            Timber.d(exception)
        }
    }

    override fun getItemCount(): Int {
        // One card per wrapper; selectedTariffs only decides how each card looks and never adds
        // rows.
        return list.size
    }
}
