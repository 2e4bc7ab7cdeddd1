/*
 * Shows a list of Events that can be removed. Each row has the name, a rupee price, the start time
 * reformatted, the channel and the category. Taps pass that row's Events to onRemoveClick or
 * onViewInfoClick. selectMode decides two things: whether the whole card or only the remove icon
 * triggers removal, and whether a tick appears on events flagged isRemoved. The list stays null
 * until setList stores a caller's ArrayList. removeTariff then changes that same list in place and
 * redraws every row.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTraiffRemoveBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.Events
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.setViewVisible
import timber.log.Timber

/**
 * When selectMode is true, rows act as selectable cards instead of showing a separate remove icon.
 */
class PPVRemoveAdapter(
    private val selectMode: Boolean,
    private val onRemoveClick: (Events) -> Unit,
    private val onViewInfoClick: (Events) -> Unit
) : RecyclerView.Adapter<PPVRemoveAdapter.VH>() {

    /**
     * Null until setList is called, so getItemCount reports 0 and the click lookups below do
     * nothing.
     */
    private var list: ArrayList<Events>? = null

    inner class VH(private val binding: MbossRowTraiffRemoveBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(events: Events) {
            try {
                binding.textView7.apply {
                    text = events.packName
                }
                binding.textView1.apply {
                    // Prefixes the Indian rupee sign to the price as given.
                    text = "\u20b9" + events.price
                }
                binding.textView2.apply {
                    // Converts the start time from a 24-hour dash-separated form to day,
                    // abbreviated month, year and a 12-hour clock with AM/PM marker.
                    text = AppUtils.reformatDate(
                        events.startTime,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yyyy hh:mm aa"
                    )
                }
                // If building these two texts throws, they fall back to "-" placeholders instead
                // of leaving the previous row's values.
                try {
                    binding.textView3.apply {
                        text = "Channel No: ${events.channelId}"
                    }
                    binding.textView10.apply {
                        text = "Movie Type: ${events.eventCategory}"
                    }
                } catch (e: Exception) {
                    binding.textView3.apply {
                        text = "Channel No: -"
                    }
                    binding.textView10.apply {
                        text = "Movie Type: -"
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
            // These views are hidden on every bind, so a recycled row never shows them here.
            hideView(binding.tvValidity)
            hideView(binding.tvOldCost)
            hideView(binding.tvNewCost)
            hideView(binding.ivInfo)
            setViewVisible(binding.ivRemove, !selectMode)
            // The tick shows only when both selectMode and isRemoved are true.
            setViewVisible(binding.ivSelected, selectMode && events.isRemoved)

            // In select mode the whole row triggers removal, otherwise only the remove icon does
            if (selectMode) {
                binding.cardView.apply {
                    setOnClickListener {
                        // Looks up the event by the holder's current position at click time, so
                        // the callback gets whatever item now sits in that slot.
                        list?.get(adapterPosition)?.let {
                            onRemoveClick(it)
                        }
                    }
                }
            } else {
                binding.ivRemove.apply {
                    setOnClickListener {
                        list?.get(adapterPosition)?.let {
                            onRemoveClick(it)
                        }
                    }
                }
            }
            binding.ivInfo.apply {
                setOnClickListener {
                    list?.get(adapterPosition)?.let {
                        onViewInfoClick(it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            MbossRowTraiffRemoveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        try {
            holder.bind(list!![position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Removes the first element equal to tariff, if any, then redraws all rows; it does nothing
     * while the list is null.
     */
    fun removeTariff(tariff: Events) {
        list?.let {
            it.remove(tariff)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Returns the adapter's own list instance, not a copy.
     */
    fun getList(): ArrayList<Events>? {
        return list
    }

    /**
     * Keeps the caller's reference, so later removeTariff calls also change the caller's list.
     */
    fun setList(list: ArrayList<Events>?) {
        this.list = list
        notifyDataSetChanged()
    }
}
