/*
 * Shows one slot's pay-per-view events as fixed-width horizontal cards and turns card taps into
 * select or remove callbacks. The parent adapter builds one instance per chosen tab, passing that
 * slot's events and the list of already booked events. Each bind reads the selection flags from
 * the Events object itself. After a callback the adapter calls notifyDataSetChanged, so every card
 * is redrawn from the current flags. Previously booked and forced-default events get a toast
 * instead of reaching either callback.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffSelectHorizontalBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.Events
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.NewOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import timber.log.Timber
import kotlin.math.roundToInt

internal class PPVAddChildAdapter(
    private val context: Context,
    displayMetrics: DisplayMetrics,
    private val list: List<NewOrderUseCase.EventsWrapper>,
    private val previousEvents: List<Events>?,
    private val onPackSelectClick: (Events) -> Unit,
    private val onPackRemoveClick: (Events) -> Unit,
    private val onViewInfoClick: (Events) -> Unit
) :
    RecyclerView.Adapter<PPVAddChildAdapter.VH>() {

    /**
     * Cards take the screen width divided by 2.3, so about two and a third cards fit across; on a
     * 1080 px wide screen 1080 / 2.3 = 469.57, rounded to 470 px.
     */
    private val itemWidth: Int = (displayMetrics.widthPixels / 2.3).roundToInt()

    inner class VH(private val binding: MbossRowTariffSelectHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cardView.run {
                // Width is set once when the holder is created, and recycled holders keep it
                // because every row uses the same itemWidth.
                layoutParams.width = itemWidth
            }
        }

        fun bind(data: NewOrderUseCase.EventsWrapper) = binding.run {

            val events = data.events
            // An event counts as previously booked when the passed list holds an equal Events; a
            // null list means nothing was booked before.
            val isPrevPack = previousEvents?.indexOf(events)?.let { it >= 0 } ?: false
            val isFromSource = events.isFromSource
            val isSelected = events.isSelected
            val isForcedDefault = events.isForcedDefault

            tvDbr.hide()
            tvValidity.hide()
            tvOldCost.hide()
            tvNewCost.hide()
            tvValidity.hide()
            ivInfo.hide()

            // The tick shows only for events picked here; events from the source or forced
            // defaults stay unticked even when isSelected is set.
            ivSelected.setVisible(isSelected && !isFromSource && !isForcedDefault)
            ivSelectedPrevious.setVisible(isPrevPack)

            textView6.text = events.slot
            textView1.text = "₹${events.price}"

            try {
                textView3.text = "Channel No: ${events.channelId}"
                textView9.text = "Movie Type: ${events.eventCategory}"
            } catch (e: Exception) {
                textView3.text = "Channel No: -"
                textView9.text = "Movie Type: -"
            }

            // isPrevPack and isSelected come from the last bind, so the toggle direction follows
            // the state at bind time; the full refresh after each callback rebinds all rows so
            // these captured values catch up with whatever the callback changed.
            cardView.setOnClickListener {
                val position = adapterPosition
                if (isPrevPack) {
                    Toast.makeText(context, "This movie was previously booked.", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                // The second check rereads the event, so a default flag set after binding still
                // blocks the tap.
                if (isForcedDefault || events.isForcedDefault) {
                    Toast.makeText(context, "Can't select this default Pack", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                // The position is checked only after the toasts, so blocked taps still give
                // feedback while the holder is detached.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                if (!isSelected) {
                    onPackSelectClick(list[position].events)
                    notifyDataSetChanged()
                    return@setOnClickListener
                }
                onPackRemoveClick(list[position].events)
                notifyDataSetChanged()
            }
            ivInfo.setOnClickListener {
                onViewInfoClick(list[adapterPosition].events)
            }
        }

    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        // Any exception thrown while binding is logged, and the row keeps whatever it showed
        // before.
        try {
            vh.bind(list[position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH =
        VH(
            MbossRowTariffSelectHorizontalBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
        )

    override fun getItemCount(): Int = list.size
}
