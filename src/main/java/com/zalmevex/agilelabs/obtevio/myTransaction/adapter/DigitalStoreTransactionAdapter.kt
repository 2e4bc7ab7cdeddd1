/*
 * Shows digital store transactions in a RecyclerView that also has a loading row.
 * onCreateViewHolder inflates either a transaction row or a progress-bar row depending on the view
 * type. onBindViewHolder then fills a transaction row from the item that PaginatedAdapter holds at
 * that position. Each row shows the formatted amount, the date, the logo loaded through Glide and,
 * when it applies, a commission line.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.DigitalStoreTransactionItemResponse
import com.zalmevex.agilelabs.obtevio.utils.datetimeUtils.DateTimeUtils
import com.zalmevex.agilelabs.obtevio.utils.recycleutils.PaginatedAdapter
import com.zalmevex.apblib.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class DigitalStoreTransactionAdapter(private val context: Context) :
    PaginatedAdapter<DigitalStoreTransactionItemResponse>() {
    /**
     * Looks up each child view once, when the holder is created, so binding a recycled row does no
     * further findViewById calls.
     */
    inner class DigitalTransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val transactionIdView = view.findViewById<TextView>(R.id.TransactionId)
        val amountView = view.findViewById<TextView>(R.id.Amount)
        val statusView = view.findViewById<TextView>(R.id.Status)
        val logoView = view.findViewById<ImageView>(R.id.Logo)
        val dateView = view.findViewById<TextView>(R.id.Date)
        val nameView = view.findViewById<TextView>(R.id.Name)
        val msisdnView = view.findViewById<TextView>(R.id.Msisdn)
        val commissionView = view.findViewById<TextView>(R.id.Commission)
    }

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DigitalTransactionViewHolder) {
            // The non-null assertion throws if PaginatedAdapter returns null for a position that
            // was given a transaction view type.
            getItem(position)!!.let { item ->
                holder.transactionIdView.text =
                    "Transaction id: " + item.transactionId
                // For example, a "Rs" string resource and an amount of "250" give "Rs 250", with a
                // single space between them.
                holder.amountView.text =
                    String.format(
                        "%s %s",
                        holder.amountView.context.getString(R.string.Rs),
                        item.amount
                    )
                holder.statusView.text = item.status
                holder.msisdnView.text = item.msisdn
                holder.nameView.text = item.name
                item.createdAt?.let {
                    // Applies a 12-hour pattern with an AM/PM marker. A null createdAt leaves the
                    // date text unchanged.
                    holder.dateView.text = DateTimeUtils.formatDate(
                        it,
                        "dd MMM yyyy hh:mm a"
                    )
                }
                // Because this is a plain let and not ?.let, Glide is asked to load on every bind
                // even when there is no logo. This replaces whatever image the recycled holder
                // showed before.
                item.imageDetails?.logoImage.let {
                    Glide.with(context).load(it).apply(
                        RequestOptions().centerCrop()
                            .placeholder(R.drawable.ic_default_service)
                    ).into(holder.logoView)
                }
                if (item.commission != null && item.status != null && item.commission!!.toDouble() > 0 && !item.status!!.contains(
                        "REFUNDED"
                    )
                ) {
                    holder.commissionView.visibility = View.VISIBLE
                    holder.commissionView.text = String.format(
                        context.getString(R.string.message_you_have_repeat_on_amount),
                        item.commission
                    )
                } else
                    holder.commissionView.visibility = View.GONE
            }

        } else if (holder is LoadingViewHolder) {
            holder.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 0 is a transaction row, any other shows the loader
        return if (viewType == 0) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.digital_transaction_item, parent, false)
            DigitalTransactionViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            LoadingViewHolder(view)
        }
    }
}
