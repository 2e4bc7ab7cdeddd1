/*
 * Shows transaction history grouped by date: each outer row pairs a date label with a nested list
 * of that date's transactions, and TransactionsAdapter renders that list. All clicks flow back
 * through one callback. A tapped nested row reports its Content with type 0, and the row's filter
 * image reports null with type 1. Each bind builds a fresh nested layout manager and adapter for
 * the row's list.
 */
package com.garnerex.retailer.feature.myearnings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.TransactionHistoryDatedItemBinding
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content

/**
 * Each Pair in transactionList holds the date text and that date's transactions, and each Pair
 * becomes one outer row.
 */
class TransactionHistoryDateAdapter(
    val context: Context,
    private val transactionList: ArrayList<Pair<String, ArrayList<Content>>>,
    private val itemClickCallback: (item: Content?, type: Int) -> Unit
) : RecyclerView.Adapter<TransactionHistoryDateAdapter.ViewHolder>() {

    private lateinit var binding: TransactionHistoryDatedItemBinding

    override fun getItemCount(): Int {
        return transactionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(context, transactionList[position], itemClickCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = TransactionHistoryDatedItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Item ids equal the position, so an id follows the row's place in the list rather than its
     * content.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(val binding: TransactionHistoryDatedItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            context: Context,
            transaction: Pair<String, ArrayList<Content>>,
            itemClickCallback: (item: Content?, type: Int) -> Unit
        ) {
            val list: ArrayList<Content> = transaction.second
            binding.transactionDateText.setText(transaction.first)
            // The nested list is laid out fully inside the outer list, so it does not scroll on its own
            binding.transactionMainRecycler.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            // Taps inside the nested list are forwarded to the outer callback with type 0.
            binding.transactionMainRecycler.adapter =
                TransactionsAdapter(context, list) {
                    itemClickCallback(it, 0)
                }

            binding.transactionMainRecycler.adapter?.notifyDataSetChanged()

            // Every date row carries a filter image, and a tap on it reports type 1 with no
            // transaction attached.
            binding.filterImage.setOnClickListener {
                itemClickCallback(null, 1)
            }
        }
    }
}
