/*
 * Shows MDU entries as tappable cards and passes the tapped MduDetail to the caller's
 * RecyclerOnItemClickListener. setItems replaces the whole list and redraws every row. The inner
 * view holder reads that same list on a click, so binding and clicks both use the current items.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.mdu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu.MduDetail
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener

internal class MduAdapter(private val listener: RecyclerOnItemClickListener)
    : RecyclerView.Adapter<MduAdapter.VH>() {

    /**
     * Stays null until setItems is called. Until then getItemCount reports 0, so no rows are bound
     * and no card can be clicked.
     */
    private var items: List<MduDetail>? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MduAdapter.VH {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.P0, viewGroup, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: MduAdapter.VH, position: Int) {
        val mduDetail = items!![position] ?: return

        if (mduDetail.mduName != null) {
            holder.nameText!!.text = mduDetail.mduName
        }
        if (mduDetail.mduCity != null) {
            holder.cityText!!.text = mduDetail.mduCity
        }

        // The address is shown only when all three parts exist. trimIndent drops the blank first
        // and last lines and the shared five-space indent, so parts x, y and z become the three
        // lines x, y, z.
        if (mduDetail.mduAddress1 != null
            && mduDetail.mduAddress2 != null
            && mduDetail.mduAddress3 != null) {
            holder.addressText!!.text =
                "\n     ${mduDetail.mduAddress1}\n     ${mduDetail.mduAddress2}\n     ${mduDetail.mduAddress3}\n     ".trimIndent()
        }
    }

    fun setItems(items: List<MduDetail>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    /**
     * The holder is inner so its click handler can read the adapter's items. The views are
     * nullable, and a layout without the card view simply gets no click listener.
     */
    internal inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nameText: TextView? = itemView.findViewById(R.id.o7)
        val cityText: TextView? = itemView.findViewById(R.id.y6)
        val addressText: TextView? = itemView.findViewById(R.id.a6)
        private val cardView: CardView? = itemView.findViewById(R.id.o0)

        init {

            cardView?.setOnClickListener {
                // adapterPosition can be NO_POSITION (-1) during a layout change; such taps are
                // ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item is passed as the only argument, which MduSelectionFragment's handler
                // requires before it acts.
                listener.onItemClick(items!![position])
            }
        }
    }

}
