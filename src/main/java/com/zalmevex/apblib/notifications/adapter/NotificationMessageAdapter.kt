/*
 * Lists the messages of one notification group, each with a title, a subtitle and an unread
 * marker, and passes the tapped message to the callback. NotificationListAdapter creates one
 * instance per bound group row and fills it once through setListData. A null message or missing
 * text shows as empty strings.
 */
package com.zalmevex.apblib.notifications.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.databinding.ItemNotificationMsgBinding
import com.zalmevex.apblib.notifications.model.NotificationDataDTO

class NotificationMessageAdapter(private val onItemClick: (NotificationDataDTO?) -> Unit) : RecyclerView.Adapter<NotificationMessageAdapter.NotificationItemViewHolder>() {

    private val list = ArrayList<NotificationDataDTO>()

    override fun getItemCount(): Int = list.size

    /**
     * Appends rather than replaces, then redraws every row; calling it twice with the same list
     * shows each message twice.
     */
    fun setListData(dataList: List<NotificationDataDTO>) {
        this.list.addAll(dataList)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationItemViewHolder, position: Int) {
        holder.setData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationItemViewHolder {
        val binding = ItemNotificationMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationItemViewHolder(binding)
    }


    inner class NotificationItemViewHolder(val binding: ItemNotificationMsgBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setData(notification: NotificationDataDTO?) {
            binding.tvTitle.text = notification?.title ?: ""
            binding.tvDesc.text = notification?.subtitle ?: ""
            // Only an explicit true hides the marker; false, a null isRead or a null notification
            // shows it.
            if(notification?.isRead==true)
                binding.viewUnread.visibility = View.GONE
            else
                binding.viewUnread.visibility = View.VISIBLE
            // The listener is reset on every bind, so a tap on a recycled view reports the message
            // bound to it now.
            binding.root.setOnClickListener {
                onItemClick(notification)
            }
        }
    }
}
