/*
 * Shows a transaction history list in which each row gives the amount, biller, IDs, time and a
 * coloured status. setData replaces the list, and rows are then bound from it by position. A date
 * header appears only on the first row of each day, found by comparing each row with the one
 * above. Status strings are matched against the companion constants to pick a label and colour,
 * and unmatched statuses are shown as given. Successful transactions later than a fixed cutoff
 * also show an email icon, and tapping it hands the row's record to SendReceiptListener.
 */
package com.zalmevex.apblib.cms.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemCmsTransactionBinding
import com.zalmevex.apblib.dto.PhTransactionHistoryDTO
import com.zalmevex.apblib.util.TextUtils
import java.text.SimpleDateFormat
import java.util.Locale

class CMSTransHistoryAdapter(
    private val context: Context,
    private val sendReceiptListener: SendReceiptListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The type allows null entries, but binding uses !! on the entry at each bound position and on
     * the entry before it, so those entries must be non-null.
     */
    private var lstTransRecords: List<PhTransactionHistoryDTO?> = ArrayList()
    /**
     * Uses the same pattern that isEmailRequired parses with. Only SUCCESS records strictly after
     * this cutoff get the email option.
     */
    private val startDateForEmailOption = "2018-11-20 00:00:00"

    @RequiresApi
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = lstTransRecords[position]!!
        val viewHolder = holder as TransItemViewHolder
        // dateTime must be in yyyy-MM-dd HH:mm:ss form. The row shows it as a time, and the header
        // shows it as day and short month.
        val formattedTime = TextUtils.getFormattedTimeString(
            "yyyy-MM-dd HH:mm:ss",
            "HH:mm a",
            item.dateTime
        )
                val currentItemDate = TextUtils.getFormattedDateString(
            "yyyy-MM-dd HH:mm:ss",
            "dd-MMM",
            item.dateTime
        )

                // Null on the first row, so position 0 always shows its header.
                val previousItemDate =
            if (position > 0) TextUtils.getFormattedDateString(
                "yyyy-MM-dd HH:mm:ss",
                "dd-MMM",
                lstTransRecords[position - 1]!!.dateTime
            )
            else null

        viewHolder.tvTransDate.text = currentItemDate
        // Compares only the dd-MMM text, ignoring case, so consecutive rows on the same day share
        // one header. The year is not compared.
        viewHolder.tvTransDate.visibility =
            if (position > 0 && currentItemDate.equals(previousItemDate, true)) View.GONE
            else View.VISIBLE
        viewHolder.tvTransId.text = item.transactionID
        viewHolder.tvAmount.text = "${context.getString(R.string.rupee_symbol)} ${item.amount}"
        viewHolder.tvDetails.text = item.billerName
        viewHolder.tvTimeHistory.text = formattedTime
        // The listener and email icon are cleared on every bind because a recycled holder may have
        // shown a successful row. Only the SUCCESS branch sets them again.
        viewHolder.llStatus.setOnClickListener(null)
        viewHolder.imgEmail.visibility = View.GONE
        when (item.transactionStatus) {
            TRANS_SUCCESS -> {
                viewHolder.tvStatus.text = context.getString(R.string.status_success)
                viewHolder.tvStatus.setTextColor(context.resources.getColor(R.color.normal_dialog_textcolor))

                if (isEmailRequired(item.dateTime)) {
                    viewHolder.imgEmail.visibility = View.VISIBLE
                    // Looks up the record by the holder's adapter position at tap time, not the
                    // item captured at bind.
                    viewHolder.llStatus.setOnClickListener {
                                                sendReceiptListener.sendEmailReceipt(
                            lstTransRecords[holder.adapterPosition]!!
                        )
                    }
                }
            }
            TRANS_FAILURE -> {
                viewHolder.tvStatus.text = context.getString(R.string.status_fail)
                viewHolder.tvStatus.setTextColor(context.resources.getColor(R.color.dash_failed))
            }
            // PROCESSED and PENDING share one label and colour.
            TRANS_PROCESSED, TRANS_PENDING -> {
                viewHolder.tvStatus.text = context.getString(R.string.status_pending_proccessed)
                viewHolder.tvStatus.setTextColor(context.resources.getColor(R.color.dash_failed))
            }
            TRANS_TIMEOUT -> {
                viewHolder.tvStatus.text = context.getString(R.string.status_timeout)
                viewHolder.tvStatus.setTextColor(context.resources.getColor(R.color.dash_timeout))
            }
            TRANS_PENDING_REVERSAL -> {
                viewHolder.tvStatus.text = context.getString(R.string.status_pending_reversal)
                viewHolder.tvStatus.setTextColor(context.resources.getColor(R.color.dash_failed))
            }
            TRANS_REFUND_PENDING -> {
                // Refund pending is the only status shown as styled text. Its first 15 characters
                // are underlined, and it uses the processed colour.
                val ss = SpannableString(context.getString(R.string.status_refund_pending))
                ss.setSpan(UnderlineSpan(), 0, 15, 0)
                viewHolder.tvStatus.text = ss
                viewHolder.tvStatus.setTextColor(context.resources.getColor(R.color.dash_processed))
            }
            else -> {
                viewHolder.tvStatus.text = item.transactionStatus
                viewHolder.tvStatus.setTextColor(context.resources.getColor(R.color.dash_failed))
            }
        }

        viewHolder.tvReferenceId.text = item.referenceID
    }

    /**
     * Returns true only when trxDate parses and is strictly after the cutoff. A parse exception is
     * swallowed and gives false, and so does an exactly equal time. Both strings are parsed with
     * the same pattern and the default locale.
     */
    private fun isEmailRequired(trxDate: String): Boolean {
        var isRequired = false
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val next = dateFormat.parse(trxDate)
            val startDate = dateFormat.parse(startDateForEmailOption)
            if (next != null) {
                isRequired = next.after(startDate)
            }
        } catch (e: Exception) {
        }

        return isRequired
    }

    /**
     * Only swaps the list reference and sends no notification. RecyclerView keeps showing the old
     * rows until the caller invokes a notify method such as notifyDataSetChanged.
     */
    fun setData(mDataList: List<PhTransactionHistoryDTO?>) {
        lstTransRecords = mDataList
    }

    override fun getItemCount(): Int {
        return lstTransRecords.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCmsTransactionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return TransItemViewHolder(binding)
    }

    class TransItemViewHolder(binding: ItemCmsTransactionBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val tvTransDate: TextView = binding.tvTransDate
        val tvTransId: TextView = binding.tvTransId
        val tvAmount: TextView = binding.tvAmount
        val tvDetails: TextView = binding.tvDetails
        val tvStatus: TextView = binding.tvStatus
        val tvReferenceId: TextView = binding.tvReferenceId
        val llStatus: LinearLayout = binding.llStatus
        val imgEmail: ImageView = binding.imgEmail
        val tvTimeHistory: TextView = binding.tvTimeHistory
    }

    /**
     * Called only from the status area of a SUCCESS row whose time passes isEmailRequired. It
     * receives that row's full record.
     */
    interface SendReceiptListener {
        fun sendEmailReceipt(data: PhTransactionHistoryDTO)
    }

    /**
     * These constants are compared with transactionStatus exactly, case included.
     */
    companion object {
        const val TRANS_SUCCESS = "SUCCESS"
        const val TRANS_FAILURE = "FAILED"
        const val TRANS_PENDING = "PENDING"
        const val TRANS_PROCESSED = "PROCESSED"
        const val TRANS_TIMEOUT = "Timeout"
        const val TRANS_PENDING_REVERSAL = "PENDING_REVERSAL"
        const val TRANS_REFUND_PENDING = "REFUND_PENDING"
    }
}
