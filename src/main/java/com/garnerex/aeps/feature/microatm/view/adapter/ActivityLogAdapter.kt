/*
 * Shows activity log records in a RecyclerView, one card per record, with a receipt button that
 * passes the record to the click callback. The fragment adds pages with addList and resets the
 * list with clearList. Each bind fills the card from one RecordData, colouring the status text
 * with the record's own colour string.
 */
package com.garnerex.aeps.feature.microatm.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.garnerex.aeps.feature.microatm.modal.response.activitylog.RecordData

class ActivityLogAdapter(private var onItemCLick: (recordData:RecordData) -> Unit) : RecyclerView.Adapter<ActivityLogAdapter.ActivityLogViewHolder>(){

    /**
     * The adapter owns this backing list. The only changes come from addList and clearList, so
     * positions stay consistent with getItemCount.
     */
    private val list = mutableListOf<RecordData>()

    /**
     * Appends rather than replaces, so calling it once per fetched page builds one continuous
     * list. Passing an empty list still triggers a full redraw.
     */
    fun addList(recordData:List<RecordData>) {
        list.addAll(recordData)
        // A full-data notification redraws every row and skips change animations, which is simple
        // but also rebinds rows that did not change.
        notifyDataSetChanged()
    }

    fun clearList(){
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * The same value as getItemCount. Callers can use it to check whether anything has loaded.
     */
    fun getListSize():Int{
        return list.size
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ActivityLogViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityLogViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_activity_log_layout, parent, false)
        return ActivityLogViewHolder(view)
    }

    inner class ActivityLogViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * Looked up once per holder and reused, because bind changes both its text and its colour.
         */
        private val stateText = itemView.findViewById<TextView>(R.id.statusText)!!

        fun bind(recordData: RecordData){
            itemView.findViewById<TextView>(R.id.dateText)!!.text = recordData.formattedDate
            stateText.text = recordData.txnFinalState
            // parseColor expects a form such as "#RRGGBB" and throws IllegalArgumentException on a
            // string it cannot parse, which would stop binding this row.
            stateText.setTextColor(Color.parseColor(recordData.statusColorCode))
            itemView.findViewById<TextView>(R.id.rrnValueText)!!.text = recordData.rrn
            itemView.findViewById<TextView>(R.id.cardNumberValueText)!!.text = recordData.maskedCardNo
            itemView.findViewById<TextView>(R.id.mobileNumberValueText)!!.text = recordData.maskedMobileNumber
            itemView.findViewById<TextView>(R.id.typeValueText)!!.text = recordData.tranType
            itemView.findViewById<TextView>(R.id.descriptionValueText)!!.text = recordData.responseDescription
            // Joins the rupee_symbol resource, a space and the amount, so an amount of 500 shows
            // as the symbol followed by " 500".
            val amount = itemView.context.getString(R.string.rupee_symbol) + " "+ recordData.amount
            itemView.findViewById<TextView>(R.id.amountValueText)!!.text = amount
            // The listener is replaced on each bind, so a recycled holder always reports the
            // record it currently shows.
            itemView.findViewById<TextView>(R.id.viewReceiptButton)!!.setOnClickListener {
                onItemCLick(recordData)
            }
        }
    }

}
