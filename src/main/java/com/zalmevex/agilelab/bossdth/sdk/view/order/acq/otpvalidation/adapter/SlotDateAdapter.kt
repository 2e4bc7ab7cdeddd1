/*
 * Shows booking dates as cells, each with a day number, a month and a weekday, and keeps one date
 * selected. The selection lives both in each DateWrapper's isSelected flag and in the selectedDate
 * reference. A tap marks the new date, clears the previous one, reports the raw date string and
 * rebinds all rows. selectSlotDate sets the initial choice: the first date when there is no
 * existing slot, otherwise the date matching that slot's start time. A match is also reported
 * through onInitialSelection.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.otpvalidation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.DateWrapper
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.Slot
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import timber.log.Timber

/**
 * dateList must be non-null by the time the RecyclerView asks for the item count, because
 * getItemCount uses !!.
 */
class SlotDateAdapter(
    private val context: Context,
    private val dateList: List<DateWrapper>?,
    private val selectedSlot: Slot?,
    private val onItemSelected: (date: String) -> Unit,
    private val onInitialSelection: ((position: Int) -> Unit)?
) :
    RecyclerView.Adapter<SlotDateAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {
        try {
            // A null list or element throws here. The exception is logged and the row is left
            // unbound.
            val date = dateList?.get(position)
            holder.bind(date!!)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Remembers the last date picked by a tap or by selectSlotDate, so its flag can be cleared
     * when another date is chosen.
     */
    private var selectedDate: DateWrapper? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VH {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.e1, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return dateList!!.size
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v) {
        private val tvSlotDate: TextView = v.findViewById(R.id.F6)
        private val tvMonth: TextView = v.findViewById(R.id.j7)
        private val tvDay: TextView = v.findViewById(R.id.G6)
        private val llSlotDate: LinearLayout = v.findViewById(R.id.c3)
        fun bind(date: DateWrapper) {
            try {
                date.date?.let { value ->
                    tvSlotDate.text = AppUtils.firstSegment(value) ?: value
                    tvMonth.text = AppUtils.getMonthName(value) ?: value
                    tvDay.text = AppUtils.getDayOfWeek(value) ?: value
                    // Styling depends only on the flag, so every row redraws correctly after
                    // notifyDataSetChanged.
                    if (date.isSelected) {
                        tvDay.setTextColor(ContextCompat.getColor(context, R.color.e))
                        llSlotDate.setBackgroundResource(R.drawable.q);
                    } else {
                        tvDay.setTextColor(ContextCompat.getColor(context, R.color.b))
                        llSlotDate.setBackgroundResource(R.drawable.p);
                    }
                    llSlotDate.setOnClickListener {
                        // Tapping the selected date does nothing. Otherwise the order is: mark the
                        // new date, unmark the old one, notify the caller, rebind, then record the
                        // new date.
                        if (!date.isSelected) {
                            date.isSelected = true
                            selectedDate?.isSelected = false
                            onItemSelected.invoke(value)
                            notifyDataSetChanged()
                            selectedDate = date
                        }
                    }
                } ?: kotlin.run {
                    // Cells whose date is null, or whose formatting throws, are hidden.
                    llSlotDate.hide()
                }
            } catch (e: Exception) {
                llSlotDate.hide()
            }
        }
    }

    fun selectSlotDate() {
        // With no prior slot, the first date is selected, but onInitialSelection is not called. An
        // empty list throws at it[0].
        if (selectedSlot == null) {
            dateList?.let {
                selectedDate = it[0]
                it[0].isSelected = true
            }
            notifyDataSetChanged()
            return
        }

        var position = 0
        var matched = false

        selectedSlot.slotStartTime?.let {
            // The result is compared with == against DateWrapper.date, so both must be in exactly
            // the same format.
            val date = AppUtils.reformatIsoDate(it)

            if (date != null && dateList != null) {
                for (item in dateList) {
                    // The counter is incremented before the comparison, so a match on the first
                    // item yields 1 and a match on the third yields 3.
                    position++
                    if (item.date == date) {
                        selectedDate = item
                        item.isSelected = true
                        matched = true
                        break
                    }
                }
            }
        }

        notifyDataSetChanged()
        // When nothing matches, no date is selected and the callback is skipped.
        if (matched) onInitialSelection?.invoke(position)
    }
}
