/*
 * Shows report download options as a list of radio buttons and keeps one of them marked as chosen.
 * setItems replaces the list and redraws it. Each bound row checks its button if it matches
 * selectedPosition, or if nothing has been chosen yet and it is row 0. A click logs an analytics
 * event, stores the row's position, pushes that index into the view model's
 * downloadOptionLiveData, and redraws every row so that only the new row stays checked.
 */
package com.beldeLor.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.beldeLor.analytics.FirebaseUtil
import com.beldeLor.report.model.ReportOptionDTO
import com.beldeLor.report.viewmodel.TxnReportDownloadViewModel

class ReportDownloadOptionListAdapter(
    private val context: Context,
    private var mTxnReportHistoryViewModel: TxnReportDownloadViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ReportOptionDTO> = ArrayList()

    /**
     * A value of -1 means the user has not picked yet; bind then shows row 0 as checked, but
     * downloadOptionLiveData gets no value from this adapter until a click.
     */
    private var selectedPosition: Int = -1

    /**
     * selectedPosition is not reset here, so an earlier choice still applies by index to the new
     * list.
     */
    fun setItems(quickActionList: List<ReportOptionDTO>) {
        items = quickActionList
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuickActionViewHolder).bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_report_download_option_ret, parent, false)
        return QuickActionViewHolder(view)
    }

    inner class QuickActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws while the row is being created if the inflated layout has no
         * radio_download_option view.
         */
        private val radioButton: RadioButton = itemView.findViewById<RadioButton>(R.id.radio_download_option)!!

        internal fun bind(position: Int) {
            val dto = items[position]
            radioButton.text = items[position].label

            // With nothing selected yet, the first option is shown as checked
            if (selectedPosition == -1 && position == 0) {
                radioButton.isChecked = true
            } else if (selectedPosition == position) {
                radioButton.isChecked = true
            } else {
                radioButton.isChecked = false
            }

            radioButton.setOnClickListener {
                FirebaseUtil.logEvent("Click_Biz_FrgReport_MonthWise_rb")
                // A click that arrives while the row has no adapter position, such as during
                // removal, is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = adapterPosition
                mTxnReportHistoryViewModel.downloadOptionLiveData.value = selectedPosition
                // A full redraw is needed so that the previously checked row is bound again and
                // unchecks.
                notifyDataSetChanged()
            }
        }

    }
}
