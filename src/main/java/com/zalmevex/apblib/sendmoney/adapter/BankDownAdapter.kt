/*
 * Shows each bank's name, a fluctuation percentage and a status text in a read-only list with no
 * click handling. Data arrives through submitList. ComparatorDiffUtil matches rows by bank name
 * and redraws a row when the items are not equal, and BankViewHolder copies the three values into
 * the row's text views on each bind.
 */
package com.zalmevex.apblib.sendmoney.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.sendmoney.dto.BankDownCombined

/**
 * Adapter class to show bank status and percentage
 */
class BankDownAdapter :
    ListAdapter<BankDownCombined, BankDownAdapter.BankViewHolder>(ComparatorDiffUtil()) {

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val bank = getItem(position)
        bank?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.bank_down_row, parent, false)
        return BankViewHolder(view)
    }

    inner class BankViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val bankName: TextView = view.findViewById(R.id.bank_name)
        /**
         * The percentage string goes unchanged into the view with id bank_timeout.
         */
        private val bankDownPercentage: TextView = view.findViewById(R.id.bank_timeout)
        private val bankStatus: TextView = view.findViewById(R.id.bank_status)

        fun bind(bank: BankDownCombined) {
            bankName.text = bank.bankName
            bankDownPercentage.text = bank.fluctuationPercentage
            bankStatus.text = bank.bankStatus
        }
    }

    class ComparatorDiffUtil : DiffUtil.ItemCallback<BankDownCombined>() {
        /**
         * Identity is the bank name only, so a changed status or percentage for the same name
         * updates that row in place rather than adding a new one.
         */
        override fun areItemsTheSame(oldItem: BankDownCombined, newItem: BankDownCombined): Boolean {
            return oldItem.bankName == newItem.bankName
        }

        override fun areContentsTheSame(oldItem: BankDownCombined, newItem: BankDownCombined): Boolean {
            return oldItem == newItem
        }
    }
}
