/*
 * Lists WrrTxnDetail records, one inc_wrr_log_item row each, formatting each present field with a
 * string-resource template and hiding the view of each absent field. A numeric status code is
 * mapped to a WLRStatus entry, which supplies the status name and text color and falls back to
 * PENDING for unknown codes. Any exception raised while binding a row is caught and printed, so a
 * bad record leaves its row partly filled instead of stopping the list.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.WrrTxnDetail
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.WLRStatus
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView

class WrrLogsAdapter(val context: Context, private val items: List<WrrTxnDetail>?) : RecyclerView.Adapter<WrrLogsAdapter.VH>() {

    override fun onBindViewHolder(vh: VH, position: Int) {
        // A null list never gets here because getItemCount returns 0 for it. The catch exists for
        // errors such as a status of "abc": toInt fails, and the message view keeps whatever text
        // it had from its previous bind.
        try { vh.bind(items!![position]) } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.inc_wrr_log_item, viewGroup, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
    /**
     * Searches the WLRStatus entries one by one; for example, a code that no entry has returns
     * PENDING. The result is typed as Enum<*>, so bind casts it back.
     */
    fun findStatusByCode(statusCode: Int): Enum<*> =
        WLRStatus.values().find { it.statusCode == statusCode } ?: WLRStatus.PENDING



    /**
     * Declared inner so that bind can use the adapter's context and findStatusByCode.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These are nullable, so a layout without one of these ids simply skips that field.
         */
        private val txnIdView: RetailerTypefaceView? = view.findViewById(R.id.txn_id)
        private val requestedDateView: RetailerTypefaceView? = view.findViewById(R.id.requested_date)
        private val amountView: RetailerTypefaceView? = view.findViewById(R.id.amount)
        private val wrongCustomerView: RetailerTypefaceView? = view.findViewById(R.id.wrong_customer)
        private val rightCustomerView: RetailerTypefaceView? = view.findViewById(R.id.right_customer)
        private val statusView: RetailerTypefaceView? = view.findViewById(R.id.status)
        private val messageView: RetailerTypefaceView? = view.findViewById(R.id.message)


        @SuppressLint("SetTextI18n")
        fun bind(data: WrrTxnDetail) {
            // Every view is made visible again first, because a recycled holder may still have
            // views hidden by an earlier record with null fields.
            listOf(txnIdView, requestedDateView, amountView, wrongCustomerView, rightCustomerView, statusView, messageView).forEach { it?.visibility = View.VISIBLE }
            data.txnId?.let { txnIdView?.text = String.format(context.resources.getString(R.string.txnIdTitle),it) } ?: kotlin.run { txnIdView?.visibility = View.GONE }
            // If the date formatting throws, the error is swallowed and the view stays visible
            // with its previous text.
            try { data.requestedDate?.let { requestedDateView?.text = String.format(context.resources.getString(R.string.requestedDateTitle),RetailerUtils.getInstance().formatDateTime(it)) } ?: kotlin.run { requestedDateView?.visibility = View.GONE } }catch (e:Exception){}
            data.amount?.let { amountView?.text = String.format(context.resources.getString(R.string.amountTitle), it) } ?: kotlin.run { amountView?.visibility = View.GONE }
            data.wrongCustomer?.let { wrongCustomerView?.text = String.format(context.resources.getString(R.string.wrongCustomerTitle),it)  } ?: kotlin.run { wrongCustomerView?.visibility = View.GONE }
            data.rightCustomer?.let { rightCustomerView?.text = String.format(context.resources.getString(R.string.rightCustomerTitle),it) } ?: kotlin.run { rightCustomerView?.visibility = View.GONE }
            data.status?.let {
                // The status is kept as a string and parsed here; the cast is sound because
                // findStatusByCode only returns WLRStatus entries.
                val currentStatus = findStatusByCode(it.toInt()) as WLRStatus
                // The text color comes from the status entry and is resolved against the adapter's
                // context.
                statusView?.setTextColor(RetailerUtils.getInstance().getColorCompat(context,currentStatus.getTextColor()))
                statusView?.text = currentStatus.statusName
            } ?: kotlin.run { statusView?.visibility = View.GONE }

            data.message?.let { messageView?.text = String.format(context.resources.getString(R.string.messageTitle), it) } ?: kotlin.run { messageView?.visibility = View.GONE }
        }
    }
}
