/*
 * Shows an order's tracking milestones as rows in a RecyclerView list. onCreateViewHolder inflates
 * one row binding per holder. onBindViewHolder passes the milestone at each position, along with
 * that position, to the holder's bind method. bind sets the status icon, label, labeled details,
 * time and separator. Because holders are recycled, the icon is set and the time view and
 * separator are explicitly shown or hidden on each bind. Tapping a row hands that milestone's
 * detail list to the handleItemClick callback supplied at construction.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.databinding.RowItemTrackOrderStatusBinding
import com.zalmevex.reverification.extensionfun.hide
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.MilestoneData
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.utils.bindOptionalLabeledText
import com.zalmevex.reverification.extensionfun.show
import java.util.Locale

/**
 * The context supplies both the drawables and the label strings. milestoneDataList drives the row
 * count, the row contents and the last-row check.
 */
class TrackOrderStatusAdapter(
    private val context: Context,
    private val milestoneDataList: List<MilestoneData>,
    private val handleItemClick: (milestoneDetailList: List<MilestoneData>?) -> Unit
) :
    RecyclerView.Adapter<TrackOrderStatusAdapter.TrackOrderStatusItemViewHolder>() {

    inner class TrackOrderStatusItemViewHolder(private val binding: RowItemTrackOrderStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            milestoneData: MilestoneData,
            position: Int
        ) {

            // The callback fires only when milestoneDetails holds at least one entry. A null or
            // empty list makes the tap do nothing.
            fun onRowClicked(milestoneData: MilestoneData, view: View) {
                if (milestoneData.milestoneDetails?.isNotEmpty() == true) {
                    this@TrackOrderStatusAdapter.handleItemClick(milestoneData.milestoneDetails)
                }
            }

            binding.container.setOnClickListener { v ->
                onRowClicked(
                    milestoneData,
                    v
                )
            }

            // The status is lowercased with Locale.ROOT, so "Completed" and "COMPLETED" both pick
            // the green circle. A null or unrecognized status sets a null drawable, which clears
            // any icon left from a recycled row.
            binding.icon.setImageDrawable(
                when (milestoneData.milestoneStatus?.lowercase(Locale.ROOT)) {
                    "new" -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_0d_circle_red
                    )

                    "active" -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_0d_circle_yellow
                    )

                    "completed" -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_0d_circle_green
                    )

                    "failed" -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_0d_circle_grey
                    )

                    else -> null
                }
            )

            binding.sixthText.text = milestoneData.milestoneLabel

            // Each optional field is paired with its own label string resource, and both are
            // passed to the shared helper.
            binding.firstText.bindOptionalLabeledText(
                milestoneData.agentName,
                context.getString(R.string.track_order_agent_name)
            )
            binding.thirdText.bindOptionalLabeledText(
                milestoneData.appointDateTime,
                context.getString(R.string.track_order_agent_appointment_schedule)
            )
            binding.secondText.bindOptionalLabeledText(
                milestoneData.agentContactNumber,
                context.getString(R.string.track_order_agent_contact_number)
            )
            binding.fourthText.bindOptionalLabeledText(
                milestoneData.customerAddress,
                context.getString(R.string.track_order_customer_address)
            )
            binding.fifthText.bindOptionalLabeledText(
                milestoneData.cancellationReason,
                context.getString(R.string.cancellation_reason)
            )

            // The time view is hidden when there is no time and shown otherwise, so a recycled
            // holder that once hid it shows it again for a later row that has a time.
            if (milestoneData.milestoneTime.isNullOrEmpty()) {
                binding.seventhText.hide()
            } else {
                binding.seventhText.text = milestoneData.milestoneTime
                binding.seventhText.show()
            }

            // Only the final row hides its separator. For example, with three milestones the row
            // at position 2 hides it, while positions 0 and 1 show it. The else branch restores
            // the separator on a holder recycled from the last row.
            if (position == milestoneDataList.size - 1) {
                binding.separatorView.hide()
            } else {
                binding.separatorView.show()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackOrderStatusItemViewHolder {

        // attachToParent is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout parameters resolve against it.
        val binding =
            RowItemTrackOrderStatusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return TrackOrderStatusItemViewHolder(binding = binding)

    }

    /**
     * The position is forwarded so that bind can tell whether this is the last row.
     */
    override fun onBindViewHolder(holder: TrackOrderStatusItemViewHolder, position: Int) {
        holder.bind(milestoneDataList[position], position)
    }

    /**
     * The count matches the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = milestoneDataList.size

}
