/*
 * Displays a list of money-transfer transaction rows in a RecyclerView, each showing amounts, a
 * send-OTP button, a six-digit OTP entry and an optional status line. The adapter holds a
 * replaceable list, and onBindViewHolder hands each item and the shared listener to the holder's
 * bind, which sets every view from the item's fields and flags. A tap on the OTP button reports
 * the row position through onSendOtpClick, and a full six-character OTP reports the position and
 * text through onSendMoneyClick. The flags showOtpInput, enabled and showTxnStatus are applied in
 * that order, so the status state hides the OTP area and grays the button regardless of the other
 * two. Binding also writes the current time into an item's dateTime when it is empty, so the item
 * itself is modified.
 */
package com.zalmevex.apblib.sendmoney.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.sendmoney.model.DmtTransactionItem
import com.zalmevex.apblib.util.DateUtils
import com.chaos.view.PinView

class DmtTransactionAdapter(
    private var transactions: List<DmtTransactionItem>,
    private val listener: TransactionClickListener
) : RecyclerView.Adapter<DmtTransactionAdapter.TransactionViewHolder>() {

    interface TransactionClickListener {
        fun onSendOtpClick(position: Int)
        fun onSendMoneyClick(position: Int, otp: String)
    }

    /**
     * Swaps the list reference and redraws every row without diffing, so any positions held by the
     * listener should be read against the new list.
     */
    fun updateTransactions(newList: List<DmtTransactionItem>) {
        transactions = newList
        notifyDataSetChanged()
    }

    inner class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val totalAmount: TextView = itemView.findViewById(R.id.total_amount)
        private val amount: TextView = itemView.findViewById(R.id.amount)
        private val txnCharge: TextView = itemView.findViewById(R.id.txn_charge)
        private val txnDateTime: TextView = itemView.findViewById(R.id.txn_date_time)
        private val txnCount: TextView = itemView.findViewById(R.id.txn_count)
        private val txnFailureReason: TextView = itemView.findViewById(R.id.txn_failure_reason)
        private val sendOtpButton: Button = itemView.findViewById(R.id.send_otp_bttn)
        private val otpLayout: LinearLayout = itemView.findViewById(R.id.send_money_layout)
        private val txnParent: ConstraintLayout = itemView.findViewById(R.id.txn_parent)
        private val otpInput: PinView = itemView.findViewById(R.id.et_sendmoney_detail_otp)

        /**
         * Remembers the watcher added by the latest bind so the next bind on this recycled holder
         * can detach it before attaching a fresh one.
         */
        private var currentOtpWatcher: TextWatcher? = null

        fun bind(item: DmtTransactionItem, listener: TransactionClickListener) {
            totalAmount.text = itemView.context.getString(R.string.dmt_multi_total_amount, item.txnTotalAmount)
            amount.text = itemView.context.getString(R.string.dmt_amount, item.txnAmount)
            txnCharge.text = itemView.context.getString(R.string.dmt_txn_charge, item.transactionCharge)
            txnCount.text = itemView.context.getString(R.string.dmt_txn_count, item.transactionCount, item.totalTxn)
            otpInput.setPasswordHidden(true)

            // Drop the watcher from a previous bind so a recycled holder doesn't fire twice
            currentOtpWatcher?.let { otpInput.removeTextChangedListener(it) }
            if (item.showOtpInput) {
                otpLayout.visibility = VISIBLE
                // The old watcher is already removed and the new one not yet added, so clearing
                // the text here cannot trigger a submission.
                otpInput.text?.clear()
                otpInput.isFocusableInTouchMode = true
                otpInput.requestFocus()
            } else {
                otpLayout.visibility = GONE
            }
            if (item.enabled) {
                sendOtpButton.visibility = VISIBLE
                // Clears any gray filter and disabled state left on this recycled button by an
                // earlier status bind.
                enableButton(sendOtpButton)
            } else {
                sendOtpButton.visibility = GONE

            }

            sendOtpButton.setOnClickListener {
                // The position is read at click time, so it follows the holder's current place in
                // the list; it is -1 if the holder has no position.
                listener.onSendOtpClick(adapterPosition)
            }
            // Runs after the OTP and button steps, so it overrides them: the OTP layout is hidden
            // even when showOtpInput is true.
            if (item.showTxnStatus) {
                otpLayout.visibility = GONE
                disableButton(sendOtpButton)
                txnFailureReason.visibility = VISIBLE
                txnDateTime.visibility = VISIBLE
                // Stamping the item keeps the shown time fixed across later rebinds instead of
                // changing on every scroll.
                if (item.dateTime.isEmpty()) {
                    val date = DateUtils.getDate("dd-MMM-yyyy hh:mm a", System.currentTimeMillis())
                    item.dateTime = date
                }
                txnDateTime.text = item.dateTime
                // Maps the reason code to a label: "Success" stays, "1" becomes Failed, "2"
                // becomes Timeout, and anything else stays N/A; for example "2" shows Timeout in
                // yellow.
                var txnReason: String = "N/A"
                if (item.txnReason == "Success") {
                    txnReason = "Success"
                }
                if (item.txnReason == "1") {
                    txnReason = "Failed"
                }
                if (item.txnReason == "2") {
                    txnReason = "Timeout"
                }
                // N/A has no branch, so its text color stays whatever this view last had.
                when (txnReason) {
                    "Success" -> {
                        txnFailureReason.setTextColor(itemView.context.resources.getColor(R.color.green))
                    }

                    "Failed" -> {
                        txnFailureReason.setTextColor(itemView.context.resources.getColor(R.color.darker_red))
                    }

                    "Timeout" -> {
                        txnFailureReason.setTextColor(itemView.context.resources.getColor(R.color.yellow))
                    }

                }
                // The format string gets the label first, then the rrn.
                txnFailureReason.text = itemView.context.getString(R.string.dmt_failure_reason, txnReason, item.rrn)
            } else {
                txnDateTime.visibility = GONE
                txnFailureReason.visibility = GONE
            }

            // Submits the OTP once all six digits are entered
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Fires on each change that leaves exactly six characters, so deleting one
                    // digit and retyping it submits again.
                    if (s != null && s.length == 6) {
                        listener.onSendMoneyClick(adapterPosition, s.toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            }

            currentOtpWatcher = watcher
            otpInput.addTextChangedListener(watcher)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.multiple_txn_row, parent, false)
        return TransactionViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(transactions[position], listener)
    }

    override fun getItemCount(): Int = transactions.size

    private fun disableButton(button: View) {
        button.isEnabled = false
        button.isClickable = false

        // SRC_IN paints the background drawable's shape solid gray; enableButton's
        // clearColorFilter undoes it.
        button.background.setColorFilter(
            Color.GRAY,
            PorterDuff.Mode.SRC_IN
        )
    }


    private fun enableButton(button: View) {
        button.isEnabled = true
        button.isClickable = true

        button.background.clearColorFilter()
    }

}
