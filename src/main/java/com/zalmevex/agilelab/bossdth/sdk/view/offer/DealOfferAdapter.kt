/*
 * Turns a list of deal offers into RecyclerView rows. Each row shows the deal's name and long
 * description, and a banner loaded through Glide. The host supplies the list, a Context for Glide
 * and the callback that receives button taps.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.offer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.deal.DealOfferData
import com.bumptech.glide.Glide

/**
 * Rows are bound by position from dealOffers, and a tap reports that row's topUpId to
 * collectDealOfferData.
 */
internal class DealOfferAdapter(private var dealOffers: List<DealOfferData>, private var context: Context,private var collectDealOfferData: CollectDealOfferData) : RecyclerView.Adapter<DealOfferAdapter.VH>() {
    /**
     * The x0 layout must contain all four ids, because onBindViewHolder dereferences each view
     * with !!.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
         var imageView: ImageView? = itemView.findViewById(com.zalmevex.agilelab.bossdth.sdk.R.id.t1)
         var titleView: TextView? = itemView.findViewById(com.zalmevex.agilelab.bossdth.sdk.R.id.a8)
         var descriptionView: TextView? = itemView.findViewById(com.zalmevex.agilelab.bossdth.sdk.R.id.b8)

        var actionButton: Button? = itemView.findViewById(com.zalmevex.agilelab.bossdth.sdk.R.id.R)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
        VH(LayoutInflater.from(viewGroup.context).inflate(com.zalmevex.agilelab.bossdth.sdk.R.layout.x0, viewGroup, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.titleView!!.text = dealOffers[position].dealName
        holder.descriptionView!!.text = dealOffers[position].longDescription
        // Any exception thrown while starting the load is swallowed, such as Glide rejecting a
        // destroyed activity, so the rest of the row still binds.
        try {
            Glide.with(context).load(dealOffers[position].bannerLink).into(holder.imageView!!)
        } catch (e: Exception) {
            // A banner that fails to load leaves the image empty
        }
        // The listener captures the position at bind time. Rebinding a recycled holder replaces
        // the listener, so the tap reports the deal currently shown in that row.
        holder.actionButton!!.setOnClickListener {
            collectDealOfferData.onDealSelected(dealOffers[position].topUpId)
        }

    }

    override fun getItemCount() = dealOffers.size

    /**
     * A null topUpId from the data is passed through as is.
     */
    interface CollectDealOfferData {
        fun onDealSelected(topUpId: String?)
    }
}
