/*
 * Backs the history RecyclerView with a mutable list of LapuTransactionHistoriesItemVO that the
 * fragment grows page by page and empties with clear. While isLoading is true, the last entry is
 * an all-null placeholder, and getItemViewType maps exactly that position to the progress layout.
 * For this reason isLoading and the placeholder are set and removed together in addLoading and
 * removeLoading. Row holders bind transaction fields, colour the status and reversal text, and
 * pass a click on an eligible row to the listener with the item as its only argument. The list
 * operations dereference items with !!, so they throw if the constructor received null.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.histories

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossItemLoadingBinding
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowLapuHistoryBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesItemVO
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener

class LapuTransactionHistoryAdapter(
    private var items: ArrayList<LapuTransactionHistoriesItemVO>?,
    val transactionItemClickListener: RecyclerOnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True while the placeholder loading row sits at the end of the list; only addLoading and
     * removeLoading change it.
     */
    var isLoading = false
        private set
    private val loadingViewType = 0
    private val rowViewType = 1
    private lateinit var context: Context
    private lateinit var mBossRowLapuHistoryBinding: MbossRowLapuHistoryBinding
    private lateinit var mBossItemLoadingBinding: MbossItemLoadingBinding

    fun addItems(lapuList: ArrayList<LapuTransactionHistoriesItemVO>) {
        items!!.addAll(lapuList)
        // Redraws the whole list rather than only the appended range.
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoading = true
        // This all-null item is the placeholder drawn by ProgressHolder. It is never bound as a
        // row because getItemViewType gives its position the loading type.
        items!!.add(
            LapuTransactionHistoriesItemVO(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        )
        notifyItemInserted(items!!.size - 1)
    }

    val data: ArrayList<LapuTransactionHistoriesItemVO>?
        get() = items

    /**
     * Removes the last element whatever it is, including one at index 0. An empty list gives -1 and
     * nothing is removed.
     */
    fun removeLoading() {
        isLoading = false
        val position = items!!.size - 1
        val item = getItem(position)
        if (item != null) {
            items!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        items!!.clear()
        notifyDataSetChanged()
    }

    private fun getItem(position: Int): LapuTransactionHistoriesItemVO? {
        var result: LapuTransactionHistoriesItemVO? = null
        // Negative positions yield null, which removeLoading treats as "nothing to
        // remove".
        if (position >= 0) {
            result = items!![position]
        }
        return result
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoading) {
            // For example, with 21 entries and isLoading true, position 20 is the loading row and
            // positions 0 to 19 are rows.
            if (position == items!!.size - 1) loadingViewType else rowViewType
        } else {
            rowViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // context and the binding fields are overwritten on every call. Each holder keeps its own
        // binding, so the fields only point at the most recently inflated one.
        context = parent.context
        return when (viewType) {
            rowViewType -> {
                mBossRowLapuHistoryBinding = MbossRowLapuHistoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LapuViewHolder(mBossRowLapuHistoryBinding)
            }

            loadingViewType -> {
                mBossItemLoadingBinding = MbossItemLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProgressHolder(mBossItemLoadingBinding)
            }
            else ->  {
                mBossRowLapuHistoryBinding = MbossRowLapuHistoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LapuViewHolder(mBossRowLapuHistoryBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind, so only row holders are filled.
        if (getItemViewType(position) == rowViewType) {
            (holder as LapuViewHolder).onBind(position)
        }
    }

    /**
     * A null list counts as empty here, unlike in the other list methods.
     */
    override fun getItemCount() = items?.size ?: 0

    inner class LapuViewHolder(private val historyBinding: MbossRowLapuHistoryBinding) :
        RecyclerView.ViewHolder(historyBinding.root) {

        fun onBind(position: Int) {
            val item = data!![position]

            // Only an explicit false selects the not-deducted background, but the reversal text
            // below needs an explicit true. For example, a null value shows the deducted colour
            // with no reversal text.
            if (item.retailerBalanceDeducted != false) {
                historyBinding.viewStatus.setBackgroundResource(R.drawable.bg_lapu_history_deducted)
            } else {
                historyBinding.viewStatus.setBackgroundResource(R.drawable.bg_lapu_history_not_deducted)
            }

            // A null or empty postBalance shows two dashes instead of an amount.
            if (item.postBalance.isNullOrEmpty()) {
                historyBinding.tvPostBalance.text = "--"
            } else {
                historyBinding.tvPostBalance.text = "₹ ${item.postBalance}"
            }
            historyBinding.tvAmount.text = "₹ ${item.amount}"
            historyBinding.tvTransactionId.text = item.transactionId
            historyBinding.tvDate.text = item.date
            historyBinding.tvAccountId.text = item.accountId
            historyBinding.tvTransactionType.text = item.transactionType
            if (item.retailerBalanceDeducted == true) {
                historyBinding.tvReversal.visibility = View.VISIBLE
                if (item.reversalRequested == true) {
                    historyBinding.tvReversal.text = "Lapu reversal already requested"
                    historyBinding.tvReversal.setTextColor(Color.parseColor("#999999"))
                } else {
                    historyBinding.tvReversal.text = "Reverse wrong recharge"
                    historyBinding.tvReversal.setTextColor(Color.parseColor("#FF0000"))
                }

            } else {
                historyBinding.tvReversal.visibility = View.GONE
            }

            // The listener is replaced on each bind so that it captures the item now shown. A
            // click on a row that is not deducted, or that already has a reversal requested, does
            // nothing.
            itemView.setOnClickListener {
                if (item.retailerBalanceDeducted == true && item.reversalRequested != true) {
                    transactionItemClickListener.onItemClick(item)
                }
            }
        }
    }

    inner class ProgressHolder(binding: MbossItemLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val progressBar: ProgressBar = binding.progressBar
    }

}
