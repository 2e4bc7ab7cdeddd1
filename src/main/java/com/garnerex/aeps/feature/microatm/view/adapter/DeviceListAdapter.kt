/*
 * Lists discovered devices, keeping one entry per MAC address and showing a paired label on the
 * device marked by update. Rows forward taps to a listener set through setClickListener, and
 * clearData empties the list before a new scan.
 */
package com.garnerex.aeps.feature.microatm.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R

class DeviceListAdapter : RecyclerView.Adapter<DeviceListAdapter.ViewHolder>() {

    /**
     * Stays null until setClickListener is called, and taps do nothing until then.
     */
    private var itemClickListener: DeviceListItemClickListener? = null
    private val list = mutableListOf<DeviceDetailModal>()

    fun clearData() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    fun setClickListener(itemClickListener: DeviceListItemClickListener){
        this.itemClickListener = itemClickListener
    }

    /**
     * Adds a device only if its MAC is new. For example, with a list of [A, B], setData(A) finds
     * index 0 and returns, so the first A entry, along with its name and paired flag, is kept.
     */
    fun setData(deviceDetailResult: DeviceDetailModal) {
        var modal_pos = -1
        run {
            list.forEachIndexed { index, it ->
                if (it.deviceMac == deviceDetailResult.deviceMac) {
                    modal_pos = index
                    // return@run leaves the whole run block at the first match, not just one
                    // forEach iteration, so the scan stops early.
                    return@run
                }
            }
        }
        if (modal_pos != -1) {
            return
        }
        list.add(deviceDetailResult)
        notifyDataSetChanged()
    }

    /**
     * Marks only the entry whose MAC matches as paired and clears every other entry. If no entry
     * matches, every row loses its paired label.
     */
    fun update(deviceDetailResult: DeviceDetailModal){
        list.forEach {
            it.isPaired = false
            if (it.deviceMac == deviceDetailResult.deviceMac) {
                it.isPaired = true
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentModal = list[position]
        holder.deviceName.text = currentModal.deviceName
        if (currentModal.isPaired) {
            holder.paired.visibility = View.VISIBLE
        } else {
            holder.paired.visibility = View.GONE
        }
        holder.mainView.setOnClickListener {
            // Captures the model for this position at bind time, so the listener receives the
            // device the row is currently showing.
            itemClickListener?.onClick(currentModal)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pos_device_details, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainView: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_device_detail)!!
        val deviceName: TextView = itemView.findViewById<TextView>(R.id.tv_device_name)!!
        val paired: TextView = itemView.findViewById<TextView>(R.id.tv_paired)!!
    }

}
