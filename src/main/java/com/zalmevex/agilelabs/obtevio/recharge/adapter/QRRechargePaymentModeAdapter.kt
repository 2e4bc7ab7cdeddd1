/*
 * Shows a list of PaymentMode items as radio-button rows and lets the user pick one. A tap on a
 * row or its radio button goes through the view holder to selectPaymentMode, which changes the
 * flags on the passed-in PaymentMode objects in place, tells the listener and redraws every row.
 * Because the objects are changed rather than copied, whoever owns the list sees the new flags.
 */
package com.zalmevex.agilelabs.obtevio.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.PaymentMode

class QRRechargePaymentModeAdapter(
    private val context: Context, private val paymentModes: List<PaymentMode>,
    private val paymentModeSelectedListener: PaymentModeSelectedListener
) : RecyclerView.Adapter<QRRechargePaymentModeAdapter.QRRechargePaymentModeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QRRechargePaymentModeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recharge_options_recyclerview, parent, false)
        return QRRechargePaymentModeViewHolder(view)
    }

    override fun onBindViewHolder(holder: QRRechargePaymentModeViewHolder, position: Int) {
        val item = paymentModes[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return paymentModes.size
    }

    inner class QRRechargePaymentModeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val radioButton: AppCompatRadioButton?
        private val label: TextView?
        private val container: RelativeLayout?

        init {
            container = itemView.findViewById(R.id.rc_section)
            radioButton = itemView.findViewById(R.id.rb_rechage_options)
            label = itemView.findViewById(R.id.tv_label)

            // The row and the radio button share one handler; adapterPosition is read when the
            // click happens, not when the holder is created.
            container?.setOnClickListener {
                    handleItemClick(adapterPosition)
            }
            radioButton?.setOnClickListener {
                handleItemClick(adapterPosition)
            }
        }

        private fun handleItemClick(adapterPosition: Int) {
            selectPaymentMode(adapterPosition)
        }

        fun bind(item: PaymentMode) {
            label?.text = item.paymentModeLabel
            // isSelected is a nullable Boolean, so null shows as unchecked.
            radioButton?.isChecked = (item.isSelected == true)
            // Only an explicit false disables the row; null leaves the container as it was.
            if (item.isEnabled == false) container?.isEnabled = false
        }
    }

    private fun selectPaymentMode(adapterPosition: Int) {
        val paymentMode = paymentModes[adapterPosition]
        // A tap on the selected mode or a disabled one changes no flags, but the redraw puts the
        // radio button back to the model's state, and a toast is shown.
        if (paymentMode.isSelected == true || paymentMode.isEnabled == false) {
            notifyDataSetChanged()
            Toast.makeText(context, context.getString(R.string.qr_recharge_no_money_tv), Toast.LENGTH_SHORT).show()
        } else {
            paymentMode.isSelected = true
            paymentMode.isEnabled = true
            // The listener runs before the other modes are cleared, so during the callback they
            // still hold their old flags.
            paymentModeSelectedListener.onPaymentModeSelected(paymentMode)
            // Deselect and disable every other payment mode
            for (pm in paymentModes) {
                // The key match is case-sensitive. With modes A, B and C, tapping B leaves B
                // selected and enabled, while A and C end up unselected and disabled, so later
                // taps on them only show the toast.
                if (!paymentMode.paymentModeKey.equals(pm.paymentModeKey, ignoreCase = false)) {
                    pm.isSelected = false
                    pm.isEnabled = false
                }
            }
            notifyDataSetChanged()
        }
    }

    interface PaymentModeSelectedListener {
       fun onPaymentModeSelected(paymentMode: PaymentMode)
    }

}
