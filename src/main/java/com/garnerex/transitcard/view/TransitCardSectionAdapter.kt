/*
 * Shows a fixed list of Actions as rows with a title, a description and an icon, and passes each
 * tapped row's Actions back to the listener. The list is never changed or announced through notify
 * calls, so new data needs a new adapter, which is what the home fragment supplies.
 */
package com.garnerex.transitcard.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.garnerex.transitcard.listener.TransitCardSectionClickListener
import com.garnerex.transitcard.modal.Actions
import com.squareup.picasso.Picasso

class TransitCardSectionAdapter(
    private val actionsList: List<Actions>,
    private val transitCardSectionClickListener: TransitCardSectionClickListener
) : RecyclerView.Adapter<TransitCardSectionAdapter.TransitCardSectionViewHolder>() {
    /**
     * The !! calls throw at holder creation if the row layout lacks any of these ids.
     */
    class TransitCardSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById<TextView>(R.id.tv_home_header)!!
        val subTitle: TextView = itemView.findViewById<TextView>(R.id.tv_home_sub_heading)!!
        val sectionImageView: ImageView = itemView.findViewById<ImageView>(R.id.itemImage)!!
    }

    override fun getItemCount(): Int {
        return actionsList.size
    }

    override fun onBindViewHolder(holder: TransitCardSectionViewHolder, position: Int) {
        val actions = actionsList[position]
        holder.title.text = actions.title
        holder.subTitle.text = actions.description
        // Holders are recycled, so the listener is set again on each bind to capture the item at
        // this position.
        holder.itemView.setOnClickListener {
            transitCardSectionClickListener.onTransitCardClick(actions)
        }
        // With no fit() call, Picasso loads the icon at its own size into the view.
        Picasso.get().load(actions.icon).into(holder.sectionImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransitCardSectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transit_card_home_section, parent, false)
        return TransitCardSectionViewHolder(view)
    }

}
