/*
 * Lists tariffs in a RecyclerView with a title, a price and optional lock-in lines, in one of two
 * modes fixed at construction. Without removeMode each row shows a remove icon that sends its
 * tariff to onRemoveClick. With removeMode the whole row is clickable and sends the tariff to that
 * same callback, while a selected mark reflects isRemoved(). setList stores the caller's list
 * reference rather than a copy, and removeTariff and getList act on that same object; every change
 * redraws all rows with notifyDataSetChanged.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.al.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTraiffRemoveBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show

import timber.log.Timber

internal class ALRemoveAdapter(
    private val context: Context,
    private val removeMode: Boolean,
    private val onRemoveClick: (Tariff) -> Unit,
    private val onViewInfoClick: (Tariff) -> Unit
) : RecyclerView.Adapter<ALRemoveAdapter.VH>() {

    /**
     * This stays null until setList is called, so the count is 0 and nothing is bound.
     */
    private var list: ArrayList<Tariff>? = null

    fun getList() = list

    override fun onBindViewHolder(vh: VH, position: Int) {
        try {
            // A null list or a bad position is logged, and the row keeps its previous content.
            vh.bind(list!![position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        return VH(MbossRowTraiffRemoveBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup, false))
    }

    override fun getItemCount() = list?.size ?: 0

    /**
     * Removes the first element equal to tariff, so the caller's list shrinks too; when the list
     * is null nothing happens and no redraw is made.
     */
    fun removeTariff(tariff: Tariff){
        list?.let {
            it.remove(tariff)
            notifyDataSetChanged()
        }
    }

    fun setList(list: ArrayList<Tariff>?) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class VH(private val binding: MbossRowTraiffRemoveBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tariff: Tariff) {
            binding.tvTitle.text = tariff.description
            // priceWithTax is appended in its string form after the currency symbol.
            binding.tvPrice.text = "\u20b9" + tariff.priceWithTax

            // Every optional view is hidden first because rows are recycled.
            binding.tvSdChannelCount.hide()
            binding.tvHdChannelCount.hide()
            binding.tvValidity.hide()
            binding.tvDbr.hide()
            binding.tvOldCost.hide()
            binding.tvNewCost.hide()
            binding.ivInfo.hide()
            binding.tvLockIn.hide()
            binding.tvLockDesc.hide()
            binding.tvLockedInTillDate.hide()

            // The two marks never show together: outside removeMode only ivRemove shows, and
            // inside it ivSelected shows just for tariffs whose isRemoved() is true.
            binding.ivRemove.setVisible(!removeMode)
            binding.ivSelected.setVisible(removeMode && tariff.isRemoved())

            // A minCommitment that is not a number hides the lock-in text; a value of zero or less
            // leaves it hidden.
            if (tariff.minCommitment != null && tariff.minCommitment!!.isNotEmpty()) {
                try {
                    if (tariff.minCommitment!!.toInt() > 0) {
                        binding.tvLockIn.show()
                        // The raw minCommitment string goes into resource J, not the parsed
                        // number.
                        binding.tvLockIn.text = String.format(context.resources.getString(R.string.J), tariff.minCommitment)
                    }
                } catch (e: Exception) {
                    binding.tvLockIn.hide()
                }
            }

            if (tariff.minCommitmentDesc != null && tariff.minCommitmentDesc!!.isNotEmpty()) {
                binding.tvLockDesc.show()
                binding.tvLockDesc.text = String.format(context.resources.getString(R.string.I), tariff.minCommitmentDesc)
            }

            if (tariff.minimumCommitmentTimeStamp != null) {
                binding.tvLockedInTillDate.show()
                // The timestamp is passed to resource K as given, with no date conversion here.
                binding.tvLockedInTillDate.text = String.format(context.resources.getString(R.string.K), tariff.minimumCommitmentTimeStamp)
            }

            // In removeMode a click anywhere on the row selects; otherwise only the icon acts, and
            // both paths end in the constructor's onRemoveClick.
            if(removeMode) binding.container.setOnClickListener { onSelectClick() }
            else binding.ivRemove.setOnClickListener { onRemoveClick() }

            binding.ivInfo.setOnClickListener { onInfoClick() }
        }

        private fun onSelectClick() {
            // Looks the tariff up by the current adapter position so the right one is used after
            // the list changes; a position of -1 is ignored.
            list?.getOrNull(adapterPosition)?.let { onRemoveClick(it) }
        }

        private fun onRemoveClick() {
            // This uses the same lookup as onSelectClick, and the call with an argument goes to
            // the constructor's callback, not back to this method.
            list?.getOrNull(adapterPosition)?.let { onRemoveClick(it) }
        }

        private fun onInfoClick() {
            // Sends the tariff at the current position to onViewInfoClick, and ignores a position
            // that is no longer in the list.
            list?.getOrNull(adapterPosition)?.let { onViewInfoClick(it) }
        }
    }
}
