/*
 * Shows a row of customer login modes in which exactly one is marked selected, and reports a
 * change of selection to a listener. Each mode object carries its own isSelected flag; the adapter
 * keeps a reference to the currently selected one so it can clear that flag when another row is
 * tapped. On each tap the whole list is redrawn, and bind paints every row from its flag.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mitrahome.CustomerLoginMode
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener

/**
 * The list must not be empty. Its first element is taken as the initial selection, so that element
 * should also be the one created with isSelected true.
 */
class MitraCustomerLoginModeAdapter(
    private val context: Context,
    private val loginModes: List<CustomerLoginMode>,
    private val clickListener: RecyclerOnItemClickListener,

) :
    RecyclerView.Adapter<MitraCustomerLoginModeAdapter.VH>() {
    /**
     * Reads index 0 at construction, so an empty loginModes throws here.
     */
    private var selectedMode = loginModes[0]

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(loginModes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): VH {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.w1,
            parent, false
        )
        return VH(view)
    }

    override fun getItemCount(): Int {
        return loginModes.size
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container = itemView.findViewById<ConstraintLayout>(R.id.e)
        private val titleView = itemView.findViewById<TextView>(R.id.s0)
        private val background: RelativeLayout? = itemView.findViewById(R.id.f4)

        private fun onItemClicked(item: CustomerLoginMode, view: View) {
            // Tapping the row that is already selected does nothing, including not calling the
            // listener.
            if (!item.isSelected) {
                this@MitraCustomerLoginModeAdapter.selectedMode.isSelected = false
                item.isSelected = true
                // Every row is redrawn because both the old and the new selected rows change
                // colour and background.
                this@MitraCustomerLoginModeAdapter.notifyDataSetChanged()

                // The listener receives the tapped CustomerLoginMode as its single argument.
                this@MitraCustomerLoginModeAdapter.selectedMode = item
                clickListener.onItemClick(item)
            }
        }

        /**
         * Colours and background come only from item.isSelected. A holder reused for another row
         * is therefore repainted correctly.
         */
        fun bind(item: CustomerLoginMode) {
            titleView?.let { titleView ->
                titleView.text = item.loginMode?.displayName
            }
            if (item.isSelected) {
                titleView?.setTextColor(context.resources.getColor(R.color.e))
                background?.setBackgroundResource(R.drawable.H)
            } else {
                titleView?.setTextColor(context.resources.getColor(R.color.k))
                background?.setBackgroundResource(R.drawable.G)

            }
            // The click listener is set again on each bind, so a recycled holder acts on the item
            // it currently shows.
            container?.setOnClickListener {
                onItemClicked(item, it)
            }
        }
    }
}
