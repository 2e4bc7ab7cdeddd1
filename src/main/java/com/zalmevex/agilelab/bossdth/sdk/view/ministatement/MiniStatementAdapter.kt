/*
 * Shows a list of transactions in a RecyclerView. Each row inflates the mini-statement header
 * layout, its view holder keeps four text views, and binding copies one TransactionsVO's type, id,
 * timestamp and amount into them.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.ministatement

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossLayoutMiniStatementHeaderBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ministatement.TransactionsVO

internal class MiniStatementAdapter(private val transactions: List<TransactionsVO>?): RecyclerView.Adapter<MiniStatementAdapter.StatementViewHolder>() {
    /**
     * Every onCreateViewHolder call overwrites this, so it holds only the most recently inflated
     * row; each holder keeps its own binding.
     */
    private lateinit var mBinding: MbossLayoutMiniStatementHeaderBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementViewHolder {

        mBinding = MbossLayoutMiniStatementHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent , false
        )

        return StatementViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never called and its non-null
        // assertion holds.
        return transactions?.size ?: 0
    }

    override fun onBindViewHolder(holder: StatementViewHolder, position: Int) {
        transactions!![position].let { item ->
            with(holder) {
                // The amount is appended as given after a fixed currency sign and a space, with no
                // number formatting.
                getTvAmount().text = "\u20B9 ".plus(item.amount)
                getTransactionIdView().text = item.transactionId
                getTransactionTypeView().text = item.transactionType
                getTimestampView().text = item.timestamp
            }
        }
    }

    /**
     * Maps the layout's first, second, third and fourth text views to type, id, timestamp and
     * amount, in that order.
     */
    class StatementViewHolder(private val binding : MbossLayoutMiniStatementHeaderBinding): RecyclerView.ViewHolder(binding.root) {
        private val transactionTypeView: TextView = binding.firstTextView

        private val transactionIdView: TextView = binding.secondTextView

        private val timestampView: TextView = binding.thirdTextView

        private val amountView: TextView = binding.fourthTextView

        fun getTimestampView() = timestampView

        fun getTransactionIdView() = transactionIdView

        fun getTransactionTypeView() = transactionTypeView

        fun getTvAmount() = amountView
    }
}
