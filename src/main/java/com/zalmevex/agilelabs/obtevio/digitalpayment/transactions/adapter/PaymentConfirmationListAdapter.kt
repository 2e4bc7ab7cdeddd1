/*
 * Shows each DigitalTransactionResponse as a confirmation row and lets the user drop rows.
 * onCreateViewHolder inflates the row layout, ViewHolder looks its views up once, and
 * onBindViewHolder fills them from the list entry at the bound position. A tap on the remove
 * button goes through removeItem, which changes the caller's list in place and notifies the
 * RecyclerView, and then calls removeListener.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.digitalpayment.CustomInfoView
import com.zalmevex.agilelabs.obtevio.digitalpayment.TransactionUtils
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalTransactionResponse

/**
 * The list is held by reference, not copied, so removals here also change the caller's list.
 */
class PaymentConfirmationListAdapter(
    private val transactionList: MutableList<DigitalTransactionResponse>, private val removeListener : () -> Unit
) : RecyclerView.Adapter<PaymentConfirmationListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transaction_confirmation_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every branch sets visibility explicitly, because a recycled holder may still show the state
     * from a previous row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val transaction = transactionList[position]

        val transactionId = String.format(holder.itemView.context.getString(R.string.transaction_id_placeholder),transaction.transactionId)
        holder.transactionIdView.text = transactionId
        val key = holder.itemView.context.getString(
            TransactionUtils.getSourceTypeNameRes(transaction.sourceType))
        val value = "${transaction.lapuAmount}"
        holder.sourceInfoView.setKeyValue(key, value)
        holder.sourceInfoView.applySubcontainerPadding()

        // If amount or lapuCommission is null, the row shows "0".
        holder.commissionInfoView.setKeyValue("LAPU commission", transaction.amount?.lapuCommission?.toString() ?: "0")

        // Missing UPI amount or percentage counts as 0, so the commission is 0 and its row is
        // hidden.
        val upiAmount = transaction.upiAmount ?: 0f
        val digitalCommission = transaction.digitalCommissionPercentage ?: 0f
        // Percentage of the UPI amount, for example upiAmount 500 and percentage 2 give (500 * 2)
        // / 100 = 10.0, displayed as "10.0".
        val digitalCommissionValue = (upiAmount * digitalCommission)/100
        if (digitalCommissionValue > 0) {
            holder.digitalCommissionView.visibility = View.VISIBLE
            holder.digitalCommissionView.setKeyValue(holder.itemView.context.getString(R.string.digital_commission), "$digitalCommissionValue")
            holder.digitalCommissionView.applySubcontainerPadding()
        }
        else {
            // GONE rather than INVISIBLE, so the row takes no space when there is no commission.
            holder.digitalCommissionView.visibility = View.GONE
        }

        holder.commissionInfoView.applySubcontainerPadding()
    }

    override fun getItemCount(): Int = transactionList.size

    /**
     * Inner class, so the click handler can reach removeItem and removeListener on the enclosing
     * adapter.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val transactionIdView: TextView = view.findViewById(R.id.transactionId)
        val sourceInfoView: CustomInfoView = view.findViewById(R.id.sourceInfoView)
        val commissionInfoView: CustomInfoView = view.findViewById(R.id.commissionInfoView)
        val digitalCommissionView: CustomInfoView = view.findViewById(R.id.digitalCommissionInfoView)
        private val removeButton: TextView = view.findViewById(R.id.removeButton)

        init {
            removeButton.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION (-1) means the holder is not bound to a current item, and
                // removeAt(-1) would throw.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                removeItem(position)
                // Runs only after the item has been removed and the adapter notified.
                removeListener.invoke()
            }
        }
    }

    /**
     * Expects a valid index into transactionList. An index outside the list makes removeAt throw.
     */
    fun removeItem(position: Int) {
        transactionList.removeAt(position)
        // The removal is announced before the range change, so the RecyclerView animates the
        // removal and then rebinds the rows that moved up.
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, transactionList.size)
    }
}
