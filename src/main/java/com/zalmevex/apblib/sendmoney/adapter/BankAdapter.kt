/*
 * Shows the banks from an IFSC lookup response as a list with one bank name per row, and reports a
 * tap on a name through the constructor callback. Lists arrive through ListAdapter's submitList.
 * ComparatorDiffUtil decides which rows change, onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it through BankViewHolder.bind.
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
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse

/**
 *Adapter class for bank list in fetch ifsc
 */
class BankAdapter(
    private val onBankClicked: (bene: FetchIFSCResponse.BankData, position: Int) -> Unit
) :
    ListAdapter<FetchIFSCResponse.BankData,
            BankAdapter.BankViewHolder>(ComparatorDiffUtil()) {

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val bank = getItem(position)
        bank?.let {
            holder.bind(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.bank_row, parent, false)
        return BankViewHolder(view)
    }

    inner class BankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val bankName: TextView = view.findViewById(R.id.bank_name)

        /**
         * The click lambda captures the position at bind time and passes it to the callback. The
         * listener is replaced on every bind, so a reused row never reports its previous bank.
         */
        fun bind(bank: FetchIFSCResponse.BankData, position: Int) {
            bankName.text = bank.bankName
            bankName.setOnClickListener {
                onBankClicked.invoke(bank, position)
            }
        }
    }

    class ComparatorDiffUtil : DiffUtil.ItemCallback<FetchIFSCResponse.BankData>() {
        override fun areItemsTheSame(
            oldItem: FetchIFSCResponse.BankData,
            newItem: FetchIFSCResponse.BankData
        ): Boolean {
            // Rows are matched by bank name alone, so two banks with the same name count as one
            // item when lists are diffed.
            return oldItem.bankName == newItem.bankName
        }

        override fun areContentsTheSame(
            oldItem: FetchIFSCResponse.BankData,
            newItem: FetchIFSCResponse.BankData
        ): Boolean {
            return oldItem == newItem
        }
    }

}
