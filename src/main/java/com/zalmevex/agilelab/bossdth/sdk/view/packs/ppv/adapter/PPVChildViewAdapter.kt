/*
 * Shows a read-only row of pay-per-view events as fixed-width cards with no click handling. Each
 * card gets the pack name, price, start time, channel and category. Card width follows the same
 * rule as the selectable child adapter: screen width divided by 2.3.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.adapter

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffViewBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.Events
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import timber.log.Timber
import kotlin.math.roundToInt

internal class PPVChildViewAdapter(
    displayMetrics: DisplayMetrics,
    private val list: List<Events>
) : RecyclerView.Adapter<PPVChildViewAdapter.VH>() {

    private val itemWidth: Int = (displayMetrics.widthPixels / 2.3).roundToInt()

    inner class VH(private val binding: MbossRowTariffViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cardView.run {
                layoutParams.width = itemWidth
            }
        }

        fun bind(data: Events) = binding.run {

            tvValidity.hide()
            tvOldCost.hide()
            tvNewCost.hide()
            tvValidity.hide()
            ivInfo.hide()

            textView5.text = data.packName
            textView1.text = "₹${data.price}"
            // The patterns passed turn a 24-hour source time into a day-month-year display with a
            // 12-hour clock and an AM/PM marker.
            textView2.text = AppUtils.reformatDate(data.startTime, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm aa")
            try {
                textView3.text = "Channel No: ${data.channelId}"
                textView8.text = "Movie Type: ${data.eventCategory}"
            } catch (e: Exception) {
                textView3.text = "Channel No: -"
                textView8.text = "Movie Type: -"
            }
        }
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        // A bind failure is logged, and any text set before the failure stays on the row alongside
        // the content from its previous bind.
        try {
            vh.bind(list[position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH =
        VH(
            MbossRowTariffViewBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
        )

    override fun getItemCount(): Int = list.size
}
