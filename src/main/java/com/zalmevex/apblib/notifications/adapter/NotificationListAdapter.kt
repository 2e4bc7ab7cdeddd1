/*
 * Two-level notification list: each outer row shows a group title above a nested RecyclerView,
 * which a new NotificationMessageAdapter drives. A tap on a message goes from the inner adapter to
 * onMsgItemClick, which adds the outer row's adapterPosition and calls the constructor callback.
 * Data only grows: setListData appends pages and notifies just the inserted range.
 */
package com.zalmevex.apblib.notifications.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemNotificationListBinding
import com.zalmevex.apblib.notifications.model.NotificationDataDTO
import com.zalmevex.apblib.notifications.model.NotificationListDTO
import com.google.android.material.divider.MaterialDividerItemDecoration

class NotificationListAdapter(private val onItemClick: (NotificationDataDTO?, Int) -> Unit) : RecyclerView.Adapter<NotificationListAdapter.NotificationListVH>() {

    /**
     * Public and mutable; this class only appends to it and never clears it.
     */
    val list = ArrayList<NotificationListDTO>()

    override fun getItemCount(): Int = list.size

    /**
     * Example: with 10 existing groups and 5 new ones, start is 10 and count is 5, so only rows 10
     * to 14 are bound. An empty dataList notifies a zero-length range.
     */
    fun setListData(dataList: List<NotificationListDTO>) {
        val startIndex = list.size
        val endIndex: Int = list.size + dataList.size
        list.addAll(dataList)
        notifyItemRangeInserted(startIndex, endIndex - startIndex)
    }

    override fun onBindViewHolder(holder: NotificationListVH, position: Int) {
        holder.setData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationListVH {
        val binding = ItemNotificationListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationListVH(binding)
    }


    inner class NotificationListVH(val binding: ItemNotificationListBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * adapterPosition is the outer group's row, so the callback receives the message and the
         * index of its group; it is RecyclerView.NO_POSITION when the row is not bound.
         */
        fun onMsgItemClick(notificationDto: NotificationDataDTO?) {
            onItemClick(notificationDto, adapterPosition)
        }

        /**
         * Each bind creates a new inner adapter, so a recycled row never shows messages left over
         * from the group it held before.
         */
        fun setData(notificationDto: NotificationListDTO?) {
            binding.tvTitle.text = notificationDto?.title ?: ""
            val dividerItemDecoration = MaterialDividerItemDecoration(binding.rvNotification.context, RecyclerView.VERTICAL)
            dividerItemDecoration.isLastItemDecorated = false
            dividerItemDecoration.dividerColor = ContextCompat.getColor(binding.rvNotification.context, R.color.color_bluegrey_200)
            val adapter = NotificationMessageAdapter(::onMsgItemClick)
            // Recycled rows keep their decorations, so the count check stops a second divider from
            // being added on rebind.
            if (binding.rvNotification.itemDecorationCount == 0) binding.rvNotification.addItemDecoration(dividerItemDecoration)
            binding.rvNotification.adapter = adapter
            adapter.setListData(notificationDto?.dataList ?: listOf())
        }
    }
}
