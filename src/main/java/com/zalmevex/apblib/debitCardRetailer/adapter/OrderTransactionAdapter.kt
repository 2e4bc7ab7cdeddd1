/*
 * Displays a pageable list of retailer order histories. Each row shows the order details, a status
 * coloured by its value, and a download button for delivered orders. Callers add pages to the
 * shared postItems list with addItems. While a page loads, they add a blank placeholder row with
 * addLoading and take it out again with removeLoading. getItemViewType marks that last row as
 * loading, so it gets a spinner holder. Row clicks go to the OnItemClickListener, and download
 * taps pass the order number to the OnDownloadClickListener.
 */
package com.zalmevex.apblib.debitCardRetailer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory.RetailerOrderHistorys
import com.zalmevex.apblib.util.BaseViewHolder
import com.zalmevex.apblib.util.LogUtils

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class OrderTransactionAdapter(
    private val context: Context,
    private val postItems: MutableList<RetailerOrderHistorys>,
    listener: OnItemClickListener?,
    private val downloadClickListener: OnDownloadClickListener?
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Kept in a var so that setClickListener can replace the listener given to the constructor.
     */
    private var listener: OnItemClickListener? = listener
    private val TAG = "AdapterPagination"
    /**
     * True from addLoading until removeLoading; getItemViewType reads it to decide whether the
     * last row is the spinner.
     */
    private var isLoaderVisible = false
    private var outputDate: String? = null

    private fun getItem(position: Int): RetailerOrderHistorys {
        return postItems[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(newItems: List<RetailerOrderHistorys>) {
        this.postItems.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // The placeholder has empty strings and zero amounts. It only fills the last position and
        // is bound by ProgressHolder, not by the detail holder.
        postItems.add(
            RetailerOrderHistorys(
                "",
                "",
                "",
                "",
                "",
                0.0,
                0.0,
                "",
                ""
            )
        )
        notifyItemInserted(postItems.size - 1)
    }

    fun clear() {
        postItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return postItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: five orders plus the placeholder make a size of 6, so position 5 is
        // VIEW_TYPE_LOADING and positions 0 to 4 are normal. With the flag off, every position is
        // normal.
        return if (isLoaderVisible) {
            if (position == postItems.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL
    }

    fun removeLoading() {
        isLoaderVisible = false
        // Takes out the last row, where addLoading put the placeholder. On an empty list the index
        // is -1 and nothing is removed.
        val position = postItems.size - 1
        if (position >= 0) {
            postItems.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun setClickListener(itemClickListener: OnItemClickListener) {
        listener = itemClickListener
    }

    override fun onBindViewHolder(@NonNull holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder
        // Any view type other than the two constants is rejected with an IllegalArgumentException.
        viewHolder = when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.debit_card_order_history_list_items, parent, false)
                ViewHolder(v)
            }

            VIEW_TYPE_LOADING -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                ProgressHolder(v)
            }

            else -> throw IllegalArgumentException("Exception")
        }
        return viewHolder
    }


    /**
     * Holds the views of one order row; as an inner class it reads postItems and the listeners of
     * the adapter.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
        private val orderNumber: TextView
        private val dateOfOrder: TextView
        private val transactionStatus: TextView
        private val paymentRefNo: TextView
        private val deliveryStatus: TextView
        private val inventorySDPaid: TextView
        private val amountRefunded: TextView
        private val awBNoVal: TextView
        private val cPartnerVal: TextView
        private val downloadBtn: ImageButton

        init {
            orderNumber = itemView.findViewById(R.id.tvTxnDateValue)
            dateOfOrder = itemView.findViewById(R.id.tvTxnIdValue)
            transactionStatus = itemView.findViewById(R.id.tvRRNValue)
            paymentRefNo = itemView.findViewById(R.id.tvPaymentRefNumberValue)
            deliveryStatus = itemView.findViewById(R.id.tvCustomerNoVal)
            inventorySDPaid = itemView.findViewById(R.id.tvPaymentModeVal)
            amountRefunded = itemView.findViewById(R.id.tvAmountRefundedValue)
            awBNoVal = itemView.findViewById(R.id.awBNoVal)
            cPartnerVal = itemView.findViewById(R.id.cPartnerVal)
            downloadBtn = itemView.findViewById(R.id.download_btn)
            itemView.setOnClickListener(this)
            downloadBtn.setOnClickListener(View.OnClickListener {
                if (downloadClickListener != null) {
                    // adapterPosition is read at tap time, so the order number matches the row's
                    // current place. NO_POSITION, for example while the row is being removed, is
                    // ignored.
                    val position: Int = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        downloadClickListener.onDownloadClick(postItems[position].orderNumber)
                    }
                }
            })
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            val item: RetailerOrderHistorys = postItems[position]
            orderNumber.text = item.orderNumber

            try {
                // java.time needs API 26, so on older devices this block is skipped and the date
                // view is not written here. ISO date-time text is shown again as day-month-year
                // with 24-hour time, and any parse failure is only logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (item.dateOfOrder != "N/A") {
                        val dateTime: LocalDateTime =
                            LocalDateTime.parse(item.dateOfOrder, DateTimeFormatter.ISO_DATE_TIME)
                        val customFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
                        outputDate = dateTime.format(customFormatter)
                        dateOfOrder.text = outputDate
                    } else {
                        dateOfOrder.text = "N/A"
                    }
                }
            } catch (e: Exception) {
                LogUtils.debugLog(TAG, e.message)
            }

            // Set text color based on transaction status
            transactionStatus.setTextColor(
                when (item.transactionStatus.lowercase(Locale.ROOT)) {
                    "failed" -> {
                        context.resources.getColor(R.color.debit_insta_red)
                    }
                    "requested" -> {
                        context.resources.getColor(R.color.debit_insta_yellow)
                    }
                    else -> {
                        context.resources.getColor(R.color.debit_insta_green)
                    }
                }
            )

            transactionStatus.text = item.transactionStatus
            paymentRefNo.text = item.paymentRefNo

            // A null delivery status is shown as "NA", so the download check below does not match
            // it.
            deliveryStatus.text = if (item.deliveryStatus == null) "NA" else item.deliveryStatus

            // Show or Hide download Button based on delivery status
            if (deliveryStatus.text.toString().contains("Delivered", ignoreCase = true)) {
                downloadBtn.visibility = View.VISIBLE
            } else {
                downloadBtn.visibility = View.GONE
            }

            inventorySDPaid.text =
                if (item.inventorySDPaid != 0.0) String.format("%.2f", item.inventorySDPaid) else "N/A"

            amountRefunded.text =
                if (item.inventorySDPaid != 0.0) String.format("%.2f", item.amountRefunded) else "N/A"

            awBNoVal.text = if (item.awbNumber == null) "NA" else item.awbNumber

            cPartnerVal.text = if (item.courierPartner != null) item.courierPartner else "NA"
        }

        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onClick(v, adapterPosition)
            }
        }

        override fun clear() {}
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Clearing through the loading holder empties the whole backing list and redraws the
         * adapter.
         */
        override fun clear() {
            postItems.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Receives the order number of a row whose download button was tapped; that button is visible
     * only on delivered rows.
     */
    interface OnDownloadClickListener {
        fun onDownloadClick(orderNumber: String)
    }

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
}
