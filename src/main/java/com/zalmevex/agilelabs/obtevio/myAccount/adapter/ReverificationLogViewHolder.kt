/*
 * Fills one reverification log row from an order and forwards taps to the optional callback as the
 * holder's current position. The TextViews are looked up once, at construction, and bind sets
 * their text and attaches the click listener on each call.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.reverificationLogs.ReverificationLogsBaseResponse

class ReverificationLogViewHolder(
    itemView: View,
    private val callback: IReverificationLogAdapterCallback?
) : RecyclerView.ViewHolder(itemView) {
    private val cafNumberText: TextView = itemView.findViewById(R.id.cafNumberText)
    private val createdAtText: TextView = itemView.findViewById(R.id.createdAtText)
    private val msisdnText: TextView = itemView.findViewById(R.id.msisdnText)
    private val statusText: TextView = itemView.findViewById(R.id.statusText)


    private fun setItemClickListener() {
        itemView.setOnClickListener { v: View -> this.onItemClick(this, v) }
    }

    private fun onItemClick(holder: ReverificationLogViewHolder, v: View) {
        // The position is read at click time, so it reflects moves made since bind; if the row is
        // no longer bound, this is RecyclerView.NO_POSITION and is passed on unchanged.
        callback?.onPositionClick(holder.bindingAdapterPosition)
    }

    fun bind(order: ReverificationLogsBaseResponse.Result.Order?) {
        // A null order or cafNumber is concatenated as the text "null", for example "CAF Number :
        // null".
        cafNumberText.text = "CAF Number : "+order?.cafNumber
        // For a null value, the view's text is set to null, which leaves it empty.
        createdAtText.text = order?.createdAt
        msisdnText.text = "Mobile no: "+order?.msisdn
        statusText.text = order?.status
        setItemClickListener()
    }
}
