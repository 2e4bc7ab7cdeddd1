/*
 * Binds each reverification order to an inc_reverification_log_item row and gives every new holder
 * the same callback, so row taps are reported by position.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.reverificationLogs.ReverificationLogsBaseResponse

class ReverificationLogAdapter(
    private val items: ArrayList<ReverificationLogsBaseResponse.Result.Order>,
    private val callback: IReverificationLogAdapterCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.inc_reverification_log_item, parent, false)
        return ReverificationLogViewHolder(view,callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReverificationLogViewHolder).bind(items[position])
    }

    /**
     * Empties the caller's own list in place but sends no change notification, so a notify call
     * must follow for the RecyclerView to redraw.
     */
    fun clear(){
        items.clear()
    }
}
