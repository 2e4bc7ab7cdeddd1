/*
 * Shows paged ledger entries as a mix of date headers and transaction rows, driven by each item's
 * type value. getItemViewType reads the type, onCreateViewHolder picks the matching layout, and
 * onBindViewHolder casts the item to HeaderNew or LedgerTransactionsListResponse according to the
 * holder type. Header rows after the first get extra top spacing. Transaction rows show a signed
 * amount, balances, an optional note and an optional transaction id, and a tap on a row passes the
 * item to the listener supplied to the constructor.
 */
package com.zalmevex.agilelabs.obtevio.ledger.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.HeaderNew
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent
import com.zalmevex.agilelabs.obtevio.ledger.bean.LedgerTransactionsListResponse
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.datetimeUtils.DateTimeUtils

class LedgerTransactionAdapter(
    private val context: Context?,
    private val listener: (LedgerTransactionsListResponse) -> Unit
) : PagingDataAdapter<ListEvent, RecyclerView.ViewHolder>(REPO_COMPARATOR) {

    companion object {
        /**
         * Items count as the same only when they are equal, and their contents are then compared
         * by type alone.
         */
        private val REPO_COMPARATOR = object : DiffUtil.ItemCallback<ListEvent>() {
            override fun areItemsTheSame(oldItem: ListEvent, newItem: ListEvent): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ListEvent, newItem: ListEvent): Boolean {
                return oldItem.type == newItem.type
            }
        }
    }

    /**
     * 24dp is converted to pixels once, when the adapter is built, using the context it was given.
     */
    private val topPadding = RetailerUtils.getInstance().convertDpToPx(context,24)

    /**
     * Needs a non-null item at each position. The returned type picks the layout in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item!!.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 means a date header and type 1 a transaction. Any other value also gets the
        // header layout.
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
                // This relies on type-0 items being HeaderNew instances.
                val header = getItem(position) as HeaderNew

                headerView(holder, header, position)
            }
            is LedgerTransactionViewHolder -> {
                // This relies on type-1 items being LedgerTransactionsListResponse instances.
                val dataModel = getItem(position) as LedgerTransactionsListResponse

                infoView(holder, dataModel)
            }

        }
    }

    private fun headerView(holder: DateViewHolder, item: HeaderNew, position: Int) {
        holder.titleView.text = DateTimeUtils.toDayMonth(item.title)
        // The first row sits flush with the top, and later headers get the 24dp gap. For example,
        // a header at position 0 gets no added padding, while one at position 5 gets topPadding on
        // top.
        if (position > 0) {
            holder.titleView.setPadding(0, topPadding, 0, 0)
        }
    }

    private fun infoView(holder: LedgerTransactionViewHolder, item: LedgerTransactionsListResponse?) {
        // "%s%s" joins the sign and currency label to the amount with no space between them. For
        // example, a credit of 150 shows "+ " and the Rs string followed directly by 150, and a
        // debit uses "- " instead.
        holder.amountView.text = String.format(
            "%s%s",
            if (item!!.isCredit) "+ ${context?.resources?.getString(com.zalmevex.apblib.R.string.Rs)}" else "- ${context?.resources?.getString(com.zalmevex.apblib.R.string.Rs)}",
            item.amount
        )
        // The resource strings are format patterns that take the post balance and the pre balance.
        holder.postBalanceView.text = String.format(holder.typeView.context.getString(R.string.Post_balance_value_rs),item.postBalance)
        holder.preBalanceView.text = String.format(holder.typeView.context.getString(R.string.Pre_balance_value_rs),item.preBalance)
        holder.typeView.text = item.transactionType

        // Both branches set the visibility because holders are reused, so a note shown for an
        // earlier item must be hidden again.
        if (item.note != null) {
            holder.noteView.text = item.note
            holder.noteView.visibility = View.VISIBLE
        } else {
            holder.noteView.visibility = View.GONE
        }
        // The credit flag picks both the sign above and this icon.
        val img = if (item.isCredit) {
            R.drawable.ic_money_credi_out_arrow
        } else {
            R.drawable.ic_money_debit_out_arrow
        }
        holder.iconView.setImageResource(img)

        // Like the note, the id row is shown or hidden each time it is bound, so reused holders
        // never carry over an old id.
        if(item.transactionId != null) {
            holder.transactionIdView.text = String.format(
                holder.typeView.context.getString(R.string.txn_id_value_rs), item.transactionId
            )
            holder.transactionIdView.visibility = View.VISIBLE
        }else{
            holder.transactionIdView.visibility = View.GONE
        }
        // The click passes the whole bound item, not its position.
        holder.itemView.setOnClickListener{
            listener.invoke(item)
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
        val postBalanceView: TextView = view.findViewById(R.id.ledgerPostBalance)
        val preBalanceView: TextView = view.findViewById(R.id.ledgerPreBalance)
        val noteView: TextView = view.findViewById(R.id.note)
        val iconView: AppCompatImageView = view.findViewById(R.id.icon)
    }
}
