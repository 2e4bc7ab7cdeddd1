/*
 * Lists the time slots of a date and keeps one slot selected. The selection is tracked by
 * Slot.isSelected and the selectedSlot reference. updateSlots replaces the list and pre-marks the
 * slot whose start time equals the given one. A tap marks the slot, clears the previous one,
 * reports it through onItemSelected and rebinds all rows. clearList removes every mark but keeps
 * the list.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.otpvalidation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import timber.log.Timber

class SlotTimeAdapter(
    private val context: Context,
    private val onItemSelected: (status: Slot) -> Unit
) :
    RecyclerView.Adapter<SlotTimeAdapter.VH>() {
    /**
     * Null until updateSlots runs, and getItemCount throws before then.
     */
    private var slots: List<Slot>? = null
    fun clearList() {
        // selectedSlot still points to a slot whose flag is now false, so clearing it on the next
        // tap changes nothing.
        slots?.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        try {
            val status = slots?.get(position)
            // A null list or element is logged, and the row is left unbound.
            holder.bind(status!!)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VH {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.f1, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return slots!!.size
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v) {
        private val tvStartTime: TextView = v.findViewById(R.id.W7)
        private val ivTime: ImageView = v.findViewById(R.id.b2)
        private val llSlotTime: LinearLayout = v.findViewById(R.id.i3)
        fun bind(slotTime: Slot) {
            tvStartTime.text = slotTime.startTimeDisplayName
            // The text colour, background and icon all follow the slot's flag.
            if (slotTime.isSelected) {
                tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.e))
                llSlotTime.setBackgroundResource(R.drawable.q)
                ivTime.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.l,
                        null
                    )
                )
            } else {
                tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.b))
                llSlotTime.setBackgroundResource(R.drawable.p)
                ivTime.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.m,
                        null
                    )
                )
            }
            llSlotTime.setOnClickListener {
                // Tapping the selected slot does nothing. Otherwise the order is: mark the new
                // slot, unmark the old one, notify the caller, rebind, then record the new slot.
                if (!slotTime.isSelected) {
                    slotTime.isSelected = true
                    selectedSlot?.isSelected = false
                    onItemSelected.invoke(slotTime)
                    notifyDataSetChanged()
                    selectedSlot = slotTime
                }
            }
        }
    }

    // Update slots when the data changes
    fun updateSlots(l: List<Slot>, selectedItem: Slot?) {
        // Only the first slot with an equal start time is marked, and return@loop stops the
        // forEach there. With no match, selectedSlot keeps its old value, and the other flags in l
        // stay as they were.
        selectedItem?.let {
            it.slotStartTime?.let { time ->
                run loop@{
                    l.forEach { status ->
                        if (status.slotStartTime == time) {
                            status.isSelected = true
                            selectedSlot = status
                            return@loop
                        }
                    }
                }
            }
        }
        // The list is assigned after marking, so the first bind already sees the selection.
        slots = l
        notifyDataSetChanged()
    }

    /**
     * Assigned by taps, and by updateSlots when it pre-marks a slot.
     */
    private var selectedSlot: Slot? = null
}
