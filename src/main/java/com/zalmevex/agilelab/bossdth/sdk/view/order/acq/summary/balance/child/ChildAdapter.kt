/*
 * Turns a nullable list of TransactionDataVO into RecyclerView rows of date, channel and amount.
 * Each view holder keeps the row binding it was created with and fills three text views in bind.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.child

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowBalanceSummaryBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.TransactionDataVO

class ChildAdapter(private val transactions: List<TransactionDataVO>?) :
    RecyclerView.Adapter<ChildAdapter.VH>() {

    /**
     * Overwritten on every onCreateViewHolder; the view holders use their own binding, not this
     * field.
     */
    private lateinit var mBinding: MbossRowBalanceSummaryBinding

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val inflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
        mBinding = MbossRowBalanceSummaryBinding.inflate(inflater, viewGroup, false)
        return VH(mBinding)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        // The !! holds because getItemCount reports 0 for a null list, so no position is bound
        // then.
        vh.bind(transactions!![position])
    }

    override fun getItemCount(): Int {
        return transactions?.size ?: 0
    }

    inner class VH(private val binding: MbossRowBalanceSummaryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(transactionDataVO: TransactionDataVO) {
            binding.tvDate.text = transactionDataVO.date
            binding.tvChannel.text = transactionDataVO.channel
            // An amount of 250 shows as Rs. 250.
            binding.tvAmount.text = "Rs. ${transactionDataVO.amount}"
        }
    }
}
