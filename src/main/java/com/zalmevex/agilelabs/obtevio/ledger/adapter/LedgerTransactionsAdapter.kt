package com.zalmevex.agilelabs.obtevio.ledger.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.Header
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent
import com.zalmevex.agilelabs.obtevio.utils.datetimeUtils.DateTimeUtils

/**
 * Lays out a plain, unpaged list of ledger events from an internal ArrayList, using the same type
 * scheme as the paged adapter: type 0 is a date header and type 1 is a transaction row. Only
 * header rows are filled in when bound, with their title formatted by DateTimeUtils.formatDate.
 * Transaction rows are inflated, but their bind branch sets nothing, so they keep the layout's own
 * content.
 */
class LedgerTransactionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so RecyclerView sees no rows until the list holds items.
     */
    private var items: ArrayList<ListEvent> = ArrayList()
    /**
     * It stays 0, so headers after the first have their top padding set to 0 rather than widened.
     */
    private var topPadding = 0

    /**
     * The item's type chooses the holder built in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return item!!.type

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown types fall back to the header layout.
        return when (viewType) {
            0 -> DateViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.ledger_trans_header, parent, false)
            )
            1 -> LedgerTransactionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.ledger_trans_item, parent, false)
            )
            else -> DateViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.ledger_trans_header, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DateViewHolder -> {
                // This requires items at type-0 positions to be Header instances.
                val header = items[position] as Header
                headerView(holder, header, position)
            }
            is LedgerTransactionViewHolder -> {
            }

        }
    }

    private fun headerView(holder: DateViewHolder, item: Header, position: Int) {
        holder.titleView.text = DateTimeUtils.formatDate(item.title)
        // Headers at position 0 keep their padding as it is, and later ones get topPadding on top.
        if (position > 0) {
            holder.titleView.setPadding(0, topPadding, 0, 0)
        }
    }

    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        val titleView: TextView = view.findViewById(R.id.title)
    }

    inner class LedgerTransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeView: TextView = view.findViewById(R.id.ledgerType)
        val amountView: TextView = view.findViewById(R.id.amount)
        val transactionIdView: TextView = view.findViewById(R.id.transactionId)
        val subtitleView: TextView = view.findViewById(R.id.availableBalance)
        val iconView: ImageView = view.findViewById(R.id.icon)
    }
}
