/*
 * Shows transaction report records as rows in a RecyclerView and reports which record a row
 * belongs to when it is tapped. Callers fill the adapter through clearListAndUpdate or appendList,
 * and both redraw every row. onCreateViewHolder gives each holder a callback that turns the tapped
 * position back into a record from txnList. It also replaces the stored context with the parent's
 * context, which onBindViewHolder then uses for strings and drawables. Each bind writes lowercased
 * text, a formatted amount, a bank or type icon, and a ribbon for debit-style types.
 */
package com.beldeLor.report.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemRvTxnHistoryRetBinding
import com.beldeLor.report.model.TxnReportModel
import com.beldeLor.report.model.normalizedTransactionId
import com.beldeLor.utils.ImageLoader

class TransactionHistoryAdapter(private var context: Context, private val onItemClick: (TxnReportModel) -> Unit) :
    RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder>() {
    /**
     * Owned by the adapter: addAll copies the element references into this list, so later changes
     * to a caller's list show only after another update call.
     */
    private val txnList: ArrayList<TxnReportModel> = ArrayList()

    /**
     * Fields that are null are cleared, so a recycled row does not keep the amount from its
     * previous item when the new item has no amount.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val txnModel = txnList[position]
        with(holder) {
            tvDate.text = txnModel.groupLabel?.lowercase()
            tvTime.text = txnModel.group?.lowercase()
            tvTxnVpa.text = txnModel.custName?.lowercase()
            tvTxnMobile.text = txnModel.mobNumber
            tvTxnId.text = txnModel.normalizedTransactionId()
            // A null amount sets the text to null. Otherwise the amount goes into the
            // txn_amount_with_rupees format string.
            tvAmt.text = txnModel.amount?.let { context.getString(R.string.txn_amount_with_rupees, it) }

            // With a bank icon, ImageLoader gets the type-based drawable and the empty-state
            // drawable as extra arguments. Without one, the type-based drawable is shown directly.
            txnModel.bankIcon?.let {
                ImageLoader.loadImage(
                    context,
                    imgBank,
                    it,
                    resolveIcon(txnModel.txnType),
                    ResourcesCompat.getDrawable(context.resources, R.drawable.empty_state_ret, null)
                )
            } ?: imgBank.setImageDrawable(resolveIcon(txnModel.txnType))
            // The prefix check is case-sensitive: "DR_SETTLE" shows the ribbon, while "dr_settle"
            // or a null type hides it. GONE is set explicitly so a recycled row drops an earlier
            // ribbon.
            if (txnModel.txnType?.startsWith("DR") == true) {
                imgRibbon.setImageDrawable(context.getDrawable(R.drawable.ic_settlement_ribbon_ret))
                imgRibbon.visibility = View.VISIBLE
            } else {
                imgRibbon.visibility = View.GONE
            }
        }
    }

    /**
     * Matches "CR" anywhere and ignoring case, so "upi_cr" gets the UPI icon and "DEBIT" gets the
     * bank image. A type like "DR-CR" gets both the ribbon and the UPI icon.
     */
    private fun resolveIcon(txnType: String?): Drawable? =
        if (!txnType.isNullOrEmpty() && txnType.contains("CR", true))
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_upi_ret, null)
        else
            ResourcesCompat.getDrawable(context.resources, R.drawable.img_bank_ret, null)

    @SuppressLint("NotifyDataSetChanged")
    fun clearListAndUpdate(settlementReportList: ArrayList<TxnReportModel>) {
        txnList.clear()
        txnList.addAll(settlementReportList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendList(settlementReportList: ArrayList<TxnReportModel>) {
        txnList.addAll(settlementReportList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(
            ItemRvTxnHistoryRetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) {
            // The record is looked up in txnList when the row is clicked, not when the holder is
            // created, so it reflects the current contents.
            onItemClick.invoke(txnList[it])
        }
        // Assigned on every holder creation. Binds that run afterwards resolve resources through
        // the parent's context.
        context = parent.context
        return viewHolder
    }

    override fun getItemCount(): Int {
        return txnList.size
    }

    inner class ViewHolder(private val binding: ItemRvTxnHistoryRetBinding, onItemClicked: (position: Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        private val clTxnInfo: ConstraintLayout = binding.clTxnInfo
        val tvDate: TextView = binding.tvDate
        val tvTime: TextView = binding.tvTxnTime
        val imgBank: ImageView = binding.imgBank
        val tvTxnVpa: TextView = binding.tvTxnVpa
        val tvTxnMobile: TextView = binding.tvTxnMobile
        val tvAmt: TextView = binding.tvAmt
        val tvTxnId: TextView = binding.tvTxnId
        val imgRibbon: ImageView = binding.imgRibbon

        init {
            // Only clTxnInfo gets a click listener here.
            clTxnInfo.setOnClickListener {
                // adapterPosition is NO_POSITION while the row's item is removed or waiting for
                // layout. Such clicks are ignored instead of indexing txnList with -1.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked.invoke(position)
            }
        }
    }
}
