/*
 * Supplies an ExpandableListView with order tracking rows: each group is a MilestoneOrderKey from
 * titleList, and its children are the MilestoneData list stored under that key in dataList. Group
 * rows show the order item id in bold, plus the order fields that are present. Child rows show a
 * status icon, label and time, any engineer appointment details, a cancellation reason and a
 * separator. Rows are reused by keeping their view binding in the view's tag. Each key in
 * titleList needs a non-null list in dataList, or the !! in getChild and getChildrenCount throws.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.databinding.RowHeaderTrackOrderStatusBinding
import com.zalmevex.agilelabs.obtevio.databinding.RowItemTrackOrderStatusBinding
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.MilestoneData
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.MilestoneOrderKey
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.utils.bindOptionalLabeledText
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.utils.invokeIfNotEmpty
import com.zalmevex.reverification.extensionfun.gone
import com.zalmevex.reverification.extensionfun.invisible
import com.zalmevex.reverification.extensionfun.visible

class CustomTrackOrderExpandableListAdapter(
    private val context: Context,
    private val titleList: List<MilestoneOrderKey>,
    private val dataList: LinkedHashMap<MilestoneOrderKey, List<MilestoneData>?>,
    private val handleItemClick: (value: List<MilestoneData>) -> Unit
) : BaseExpandableListAdapter() {
    /**
     * Requires the group's key to map to a non-null list and expandedListPosition to be within
     * that list.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return this.dataList[this.titleList[listPosition]]!![expandedListPosition]
    }

    /**
     * Ids are plain positions within the group, which fits hasStableIds returning false.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var view = convertView
        val binding: RowItemTrackOrderStatusBinding
        // The binding is inflated once and stored in the tag; the recycled path casts the tag
        // back, so convertView must be one of this adapter's child rows.
        if (convertView == null) {
            binding = RowItemTrackOrderStatusBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
            view = binding.root
            view.tag = binding
        } else {
            binding = convertView.tag as RowItemTrackOrderStatusBinding
        }
        // When the child is null, none of the binding below runs and the view is returned as it
        // is.
        val itemMilestoneData =
            getChild(listPosition, expandedListPosition) as MilestoneData?
        itemMilestoneData?.let {
            // Matching is exact and case-sensitive. For example, "failed" picks
            // track_status_failed, while "Completed", null or an unknown status falls back to the
            // "new" icon.
            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(
                    context, when (itemMilestoneData.milestoneStatus) {
                        "new" -> R.drawable.track_status_new
                        "completed" -> R.drawable.track_status_completed
                        "failed" -> R.drawable.track_status_failed
                        "active" -> R.drawable.track_status_active
                        else -> R.drawable.track_status_new
                    }
                )
            )
            binding.sixthText.text = itemMilestoneData.milestoneLabel
            // Only the first detail labelled INSTALLATION_ENGINEER_ASSIGNED, ignoring case, fills
            // these four fields. When none matches, the four views are hidden on this bind.
            val mdObj =
                itemMilestoneData.milestoneDetails?.firstOrNull { it.milestoneLabel.equals("INSTALLATION_ENGINEER_ASSIGNED", true) }
            mdObj?.let { md ->
                binding.firstText.bindOptionalLabeledText(
                    md.agentName,
                    context.getString(R.string.bb_engineer_name_label)
                )
                binding.thirdText.bindOptionalLabeledText(
                    md.appointDateTime,
                    context.getString(R.string.bb_appointment_time_label)
                )
                binding.secondText.bindOptionalLabeledText(
                    md.agentContactNumber,
                    context.getString(R.string.bb_engineer_contact_label)
                )
                binding.fourthText.bindOptionalLabeledText(
                    md.customerAddress,
                    context.getString(R.string.bb_customer_address_label)
                )
            } ?: run {
                binding.firstText.gone()
                binding.thirdText.gone()
                binding.secondText.gone()
                binding.fourthText.gone()
            }
            // The cancellation reason is bound on every child, whether or not an engineer detail
            // was found.
            binding.fifthText.bindOptionalLabeledText(
                itemMilestoneData.cancellationReason,
                context.getString(R.string.bb_cancellation_reason_label)
            )
            binding.seventhText.text = itemMilestoneData.milestoneTime

            // For example, with three children only position 2 equals 3 - 1, so the last row's
            // separator becomes invisible. All other rows show it.
            if (expandedListPosition == this.getChildrenCount(listPosition) - 1) {
                binding.separatorView.invisible()
            } else {
                binding.separatorView.visible()
            }
            // The listener is replaced on each bind; a null milestoneDetails is sent as an empty
            // list, so the callback never gets null.
            binding.container.setOnClickListener {
                handleItemClick(itemMilestoneData.milestoneDetails ?: emptyList())
            }
        }
        // view is non-null here, because it is either the freshly inflated root or the convertView
        // that was passed in.
        return view!!
    }

    /**
     * Same precondition as getChild: a missing key or a null list throws.
     */
    override fun getChildrenCount(listPosition: Int): Int {
        return this.dataList[this.titleList[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return this.titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return this.titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Group rows reuse views the same way child rows do, but with the header binding in the
        // tag.
        var convertView = convertView
        val binding: RowHeaderTrackOrderStatusBinding
        if (convertView == null) {
            binding = RowHeaderTrackOrderStatusBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            convertView = binding.root
            convertView.tag = binding
        } else {
            binding = convertView.tag as RowHeaderTrackOrderStatusBinding
        }
        val listTitle = getGroup(listPosition) as MilestoneOrderKey
        // The bold typeface is applied on every bind, so reused headers keep the same style.
        binding.thirdText.setTypeface(null, Typeface.BOLD)
        binding.thirdText.text = listTitle.orderItemId

        // Each optional field follows the same pattern. let runs only on a non-null value, and the
        // value passes through invokeIfNotEmpty before the view is shown. Whenever the let yields
        // null, such as for a null field, the elvis branch hides that view.
        listTitle.orderItemLob?.let { orderItemLob ->
            orderItemLob.invokeIfNotEmpty {value->
                    binding.fourthText.visible()
                    binding.fourthText.text =
                        context.getString(R.string.order_id_format, value)
                }
        } ?: binding.fourthText.gone()

        listTitle.orderItemPlan?.let { orderItemPlan ->
            orderItemPlan.invokeIfNotEmpty {value->
                    binding.fifthText.visible()
                    binding.fifthText.text =
                        context.getString(R.string.plan_name_format, value)
                }
            } ?: binding.fifthText.gone()

        // The CAF number is shown in firstText using the connection_type_value string.
        listTitle.orderItemCafNumber?.let { orderItemCafNumber ->
            orderItemCafNumber.invokeIfNotEmpty {value->
                    binding.firstText.visible()
                    binding.firstText.text =
                        context.getString(R.string.connection_type_value, value)
                }
            } ?: binding.firstText.gone()
            // The connection type is shown in secondText using the customer_name_value string.
            listTitle.orderItemConnectionType?.let { orderItemConnectionType ->
                orderItemConnectionType.invokeIfNotEmpty {value->
                        binding.secondText.visible()
                        binding.secondText.text =
                            context.getString(R.string.customer_name_value, value)
                    }
            } ?: binding.secondText.gone()

            listTitle.orderItemSelectedNumber?.let { orderItemSelectedNumber ->
                orderItemSelectedNumber.invokeIfNotEmpty {value->
                        binding.sixthText.visible()
                        binding.sixthText.text = context.getString(
                            R.string.selected_number_format,
                            value
                        )
                    }
                } ?: binding.sixthText.gone()

            return convertView
        }

        /**
         * Ids come from positions, so they are not stable across data changes.
         */
        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * All children report as selectable. Taps on a child are handled by the container listener
         * set in getChildView.
         */
        override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
            return true
        }
    }
