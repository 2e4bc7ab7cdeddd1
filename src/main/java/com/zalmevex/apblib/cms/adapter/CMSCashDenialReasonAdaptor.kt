/*
 * Shows cash denial reasons as single-choice rows, each with a radio button and a label. The
 * adapter keeps the chosen row index itself. A tap on either the label or the button stores that
 * index, asks RecyclerView to redraw the old and new rows, and passes the reason's text and code
 * to the CmsCashDenialInterface callback. Each bind then checks and darkens only the chosen row
 * and greys the rest.
 */
package com.zalmevex.apblib.cms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.cms.dto.CashDenialDTO.DenialReason
import com.zalmevex.apblib.cms.interfaces.CmsCashDenialInterface
import com.zalmevex.apblib.databinding.ItemCmsCashDenialBinding

class CMSCashDenialReasonAdaptor(
    private val context: Context,
    private val cmsCashDenialReasons: List<DenialReason>,
    private val cmsCashDenialInterface: CmsCashDenialInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means no reason has been chosen. onBindViewHolder compares this index with each row's
     * adapter position, so at most one row shows as checked.
     */
    private var selectedPosition: Int = -1
    /**
     * Holds the previous selection only so that its row can be redrawn unchecked after a new tap.
     */
    private var lastSelectedPosition: Int = -1

    override fun getItemCount(): Int {
        return cmsCashDenialReasons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = cmsCashDenialReasons[position]
        (holder as ViewHolder).tvReasons.text = itemData.reasonText
        // Tapping the label moves the selection to this row. It redraws the old and new rows and
        // then reports the reason's text and code.
        holder.tvReasons.setOnClickListener {
            lastSelectedPosition = selectedPosition
            selectedPosition = holder.adapterPosition
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)

            cmsCashDenialInterface.cashDenialReasonCapture(
                itemData.reasonText,
                itemData.reasonCode
            )
        }

        // Runs the same steps as the label listener, so either tap target selects the row.
        holder.rbReasons.setOnClickListener {
            lastSelectedPosition = selectedPosition
            selectedPosition = holder.adapterPosition
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)

            cmsCashDenialInterface.cashDenialReasonCapture(
                itemData.reasonText,
                itemData.reasonCode
            )
        }

        // Checked state and text colour are set on every bind because a recycled holder still
        // shows the state of the row it last displayed.
        if (selectedPosition == holder.adapterPosition) {
            holder.rbReasons.isChecked = true
            holder.tvReasons.setTextColor(context.resources.getColor(R.color.Black))
        } else {
            holder.rbReasons.isChecked = false
            holder.tvReasons.setTextColor(context.resources.getColor(R.color.grey_color_text))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCmsCashDenialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ItemCmsCashDenialBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvReasons: TextView = binding.tvItemLabel
        val rbReasons: RadioButton = binding.rbReasons
    }
}
