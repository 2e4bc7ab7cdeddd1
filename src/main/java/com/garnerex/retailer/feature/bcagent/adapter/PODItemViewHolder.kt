/*
 * Binds one visitor entry to a row of the visitor list. It looks up each field view once when the
 * holder is created, and bind then fills those views from an AgentVisitorResult. The row shows a
 * 1-based visit number, picks either the employee id or the other-designation text for one label
 * pair, and splits the creation timestamp into separate date and time strings.
 */
package com.garnerex.retailer.feature.bcagent.adapter

import android.content.Context
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.TextUtils
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorResult

class PODItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val TAG = "BCAgentVisitorAdapter"

    val tventrycount: TextView
    val tvDate: TextView
    val tvrating: RatingBar
    val tvTime: TextView
    val tvname: TextView
    val tvorganization: TextView
    val tvmobile: TextView
    val tvempoId: TextView
    val tvdestination: TextView
    val tvempoidLable: TextView
    val tvfeedback: TextView

    init {
        // Each lookup uses !!, so a layout that lacks any of these ids fails when the holder is
        // created rather than when a row is bound.
        tventrycount = itemView.findViewById<TextView>(R.id.tv_entry_count)!!
        tvDate = itemView.findViewById<TextView>(R.id.tv_bc_date)!!
        tvrating = itemView.findViewById<RatingBar>(R.id.ratingBar)!!
        tvTime = itemView.findViewById<TextView>(R.id.tv_bc_time)!!
        tvname = itemView.findViewById<TextView>(R.id.tv_bc_name)!!
        tvorganization = itemView.findViewById<TextView>(R.id.tv_bc_org)!!
        tvmobile = itemView.findViewById<TextView>(R.id.tv_bc_mobile)!!
        tvempoId = itemView.findViewById<TextView>(R.id.tv_bc_empo)!!
        tvdestination = itemView.findViewById<TextView>(R.id.tv_bc_dest)!!
        tvempoidLable = itemView.findViewById<TextView>(R.id.tv_lbl_empoId)!!
        tvfeedback = itemView.findViewById<TextView>(R.id.tv_bc_feedbacks)!!
    }

    fun bind(
        context: Context,
        pos: AgentVisitorResult,
        onItemClicked: (item: AgentVisitorResult) -> Unit
    ) {
        // adapterPosition is 0-based, so the first row reads "visit 1"; the number follows the
        // row's current position, not any value stored in the item.
        val count: Int = adapterPosition + 1

        tventrycount.text = context.getString(R.string.visit) + " $count"
        tvname.text = pos.visitorName
        tvorganization.text = pos.organization
        tvdestination.text = pos.designation
        tvfeedback.text = pos.feedback
        tvrating.rating = pos.rating
        tvmobile.text = pos.visitorMsisdn

        val empId = pos.employeeId
        val others = pos.specifyOther

        // A non-empty employee id takes priority. For example, empId "E12" with specifyOther
        // "Guest" shows E12 under the employee id label; an empty empId shows Guest under the
        // designation details label; if both are null or empty, the row shows NA under that same
        // label.
        when {
            empId != null && empId.isNotEmpty() -> {
                tvempoId.text = empId
                tvempoidLable.text = context.getString(R.string.empo_id)
            }
            others != null && others.isNotEmpty() -> {
                tvempoId.text = others
                tvempoidLable.text = context.getString(R.string.designation_details)
            }
            else -> {
                tvempoId.text = "NA"
                tvempoidLable.text = context.getString(R.string.designation_details)
            }
        }

        // Both strings parse createTs with the same input pattern. The first produces
        // day/month/year and the second a 12-hour time with an AM/PM marker, so 14:05:00 becomes
        // 02:05 PM. If either call throws, the exception is only logged and neither view is
        // updated here.
        try {
            val tvDateFormatted = TextUtils.getFormattedDateString(
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy",
                pos.createTs
            )
            val tvTimeFormatted = TextUtils.getFormattedDateString(
                "yyyy-MM-dd'T'HH:mm:ss",
                "hh:mm a",
                pos.createTs
            )
            tvDate.text = (tvDateFormatted)
            tvTime.text = (tvTimeFormatted)
        } catch (e: Exception) {
            LogUtils.debugLog(TAG,e.toString())
        }
    }
}
