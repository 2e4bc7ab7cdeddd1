/*
 * A RecyclerView adapter that shows each entry of a fixed amount list through the plain_rupees
 * format string. Tapping a row hands that entry to the listener and then rebinds every row.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R

class PopularAmountListAdapter(
    private val amountList: List<Any>,
    private val listener: AmountSelectionListener
) : RecyclerView.Adapter<PopularAmountListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.amountView.text = String.format(
            holder.amountView.context.getString(R.string.plain_rupees),
            amountList[position]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.amount_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amountView: TextView = view.findViewById<TextView>(R.id.amount_text)

        init {
            amountView.setOnClickListener {
                // The list is typed Any, but each tapped entry is cast to String, so a non-String
                // item throws ClassCastException here.
                listener.setAmountText(amountList[absoluteAdapterPosition] as String)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return amountList.size
    }
}
