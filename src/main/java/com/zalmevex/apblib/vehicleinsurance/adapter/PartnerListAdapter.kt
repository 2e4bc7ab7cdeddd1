/*
 * Adapts a list of PartnerListResponseDto role items to dashboard_item_list rows.
 * onCreateViewHolder gives each holder the click listener, and onBindViewHolder calls setData with
 * the item and its position. The adapter reads from and appends to the list it was constructed
 * with.
 */
package com.zalmevex.apblib.vehicleinsurance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.vehicleinsurance.dto.PartnerListResponseDto
import com.squareup.picasso.Picasso

import java.util.ArrayList

/**
 * The insurance partners: each row shows the partner's name and logo and reports its position
 * when tapped.
 */
class PartnerListAdapter(
    private var itemList: ArrayList<PartnerListResponseDto.RetailerRoleItem>,
    private val context: Context?,
    private val clicklist: OnItemClickListeners
) : RecyclerView.Adapter<PartnerListAdapter.PartnerListViewHolder>() {

    /**
     * A null list is ignored; no change notification is sent from here.
     */
    fun addItems(list: ArrayList<PartnerListResponseDto.RetailerRoleItem>?) {
        if (list != null) {
            this.itemList.addAll(list)
        }
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: PartnerListViewHolder, position: Int) {
        holder.setData(itemList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_item_list, parent, false)
        return PartnerListViewHolder(view, clicklist)
    }

    class PartnerListViewHolder(itemView: View, private val listner: OnItemClickListeners) :
        RecyclerView.ViewHolder(itemView) {
        private val icons: AppCompatImageView = itemView.findViewById(R.id.iv_icon)
        private val titles: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        private val llmain: RelativeLayout = itemView.findViewById(R.id.ll_main)

        fun setData(item: PartnerListResponseDto.RetailerRoleItem, position: Int) {
            titles.text = item.name
            // A null or empty logo clears the image, so a recycled row does not keep the previous
            // partner's logo.
            if (!item.logo.isNullOrEmpty()) {
                Picasso.get().load(item.logo).into(icons)
            } else {
                icons.setImageDrawable(null)
            }
            // The handler is replaced on each bind, so it reports the position of the item last
            // bound to this row.
            llmain.setOnClickListener { listner.onItemClick(llmain, position) }
        }
    }

    interface OnItemClickListeners {
        fun onItemClick(view: View?, position: Int)
    }
}
