/*
 * Lists retailer role items from GPAPartnerListPersponseDto in the dashboard_item_list row layout
 * and reports taps through OnItemClickListeners. onCreateViewHolder gives each view holder the
 * listener, onBindViewHolder passes the item, context and position to setData, and setData fills
 * the row and attaches the click handler. The rows are bound from the list passed to the
 * constructor, which addItems extends.
 */
package com.zalmevex.apblib.vehicleinsurance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.vehicleinsurance.dto.GPAPartnerListPersponseDto
import com.squareup.picasso.Picasso

import java.util.ArrayList

class GPAPartnerListAdapter(
    private var itemList: ArrayList<GPAPartnerListPersponseDto.RetailerRoleItem>,
    private val context: Context,
    private val clicklist: OnItemClickListeners
) :
    RecyclerView.Adapter<GPAPartnerListAdapter.GPAPartnerListViewHolder>() {


    /**
     * Appends to the list the rows are bound from; a null list is ignored and no change
     * notification is sent from here.
     */
    fun addItems(list: ArrayList<GPAPartnerListPersponseDto.RetailerRoleItem>?) {
        if (list != null) {
            this.itemList.addAll(list)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: GPAPartnerListViewHolder, position: Int) {
        val data = itemList[position]
        holder.setData(data, context, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GPAPartnerListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.dashboard_item_list, parent, false)
        return GPAPartnerListViewHolder(view, clicklist)
    }

    class GPAPartnerListViewHolder(itemView: View, clicklist: OnItemClickListeners) :
        RecyclerView.ViewHolder(itemView) {
        private val icons: AppCompatImageView = itemView.findViewById(R.id.iv_icon)
        private val iconsArrow: AppCompatImageView = itemView.findViewById(R.id.iv_arrow)
        private val titles: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        private val cardView: CardView = itemView.findViewById(R.id.card_deposit)
        private val llmain: RelativeLayout = itemView.findViewById(R.id.ll_main)

        var listner: OnItemClickListeners = clicklist

        fun setData(historyItem: GPAPartnerListPersponseDto.RetailerRoleItem, context: Context, position: Int) {

            titles.text = historyItem.name
            // Colours and the arrow are set on every bind, since a recycled row may have shown
            // another item.
            titles.setTextColor(ContextCompat.getColor(context, R.color.btn_text_black))
            cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_text_white))
            llmain.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_text_white))
            iconsArrow.setImageResource(R.drawable.icon_arrow)
            // An empty logo is turned into null before loading, so a missing and an empty logo are
            // handled alike.
            Picasso.get().load(historyItem.logo?.takeIf { it.isNotEmpty() }).into(icons)
            llmain.setOnClickListener(View.OnClickListener {
                listner?.let {
                    // Reports the position captured at bind time, and skips the call only when
                    // that value equals NO_POSITION.
                    if (position != RecyclerView.NO_POSITION) {
                        it.onItemClick(llmain, position)
                    }
                }
            })
        }
    }

    /**
     * Receives the tapped row's container view and the position it was bound at.
     */
    interface OnItemClickListeners {
        fun onItemClick(view: View?, position: Int)
    }
}
