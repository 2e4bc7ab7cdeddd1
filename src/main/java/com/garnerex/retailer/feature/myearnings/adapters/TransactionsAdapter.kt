/*
 * Renders one row per Content. Each row shows the parent category with underscores turned into
 * spaces, the original amount cut to whole rupees, a commission signed by the accrual flag, and
 * the cbsTranId. Fields are interpolated into strings, so a null becomes the text "null", and the
 * two private helpers then map it to "NA" or "0.00". Tapping a row passes its Content to the
 * callback, which TransactionHistoryDateAdapter forwards as type 0.
 */
package com.garnerex.retailer.feature.myearnings.adapters

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.TransactionHistoryItemBinding
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content
import java.util.Locale

class TransactionsAdapter(
    val context: Context,
    private val transactionMainList: ArrayList<Content>,
    private val itemClickCallback: (item: Content) -> Unit,
) : RecyclerView.Adapter<TransactionsAdapter.ViewHolder>() {

    private lateinit var binding: TransactionHistoryItemBinding

    override fun getItemCount(): Int {
        return transactionMainList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(context, position, transactionMainList[position], itemClickCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = TransactionHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(val binding: TransactionHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindItems(context: Context,
                      position: Int,
                      transaction: Content,
                      itemClickCallback: (item: Content) -> Unit

        ){

            // A null flag, or any value other than "cr" ignoring case, falls into the deduction
            // branch and gets the minus sign.
            val commPlus = transaction.tranAccuralFlag

            // The null check runs before the replace, so a missing category shows "NA", while for
            // example "MONEY_TRANSFER" shows as "MONEY TRANSFER".
            binding.txnTypeText.text = nullChecker(transaction.parentCategory).replace("_"," ")
            // For example, 1499.75 becomes "1499.75", then 1499.75, then toInt gives 1499, shown
            // as " ₹1499". A null becomes "0.00" and shows " ₹0". A non-numeric string would throw
            // NumberFormatException here.
            var text: Double = nullValueChecker("${transaction.origTranaAmt}").toDouble()
            binding.amountText.text = " \u20B9" + text.toInt()

            // Credited commission is shown as positive, anything else as a deduction
            if (commPlus?.lowercase(Locale.ROOT) == "cr") {
                // The commission text is shown as received, with no rounding, unlike the amount
                // above it.
                binding.commissionText.text = " \u20B9" + nullValueChecker("${transaction.actorCommission}")
            } else {
                binding.commissionText.text = "-\u20B9" + nullValueChecker("${transaction.actorCommission}")
            }
            // Interpolation turns a null id into "null", which nullChecker then replaces with
            // "NA".
            binding.txnIdText.text = nullChecker("${transaction.cbsTranId}")
            // A new animator is loaded on every bind and attached to the type text only.
            val stateListAnimator: StateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.lift_on_touch)
            binding.txnTypeText.stateListAnimator = stateListAnimator

            binding.transactionLinear.setOnClickListener {
                itemClickCallback(transaction)
            }


        }

        /**
         * Treats both a real null and the literal text "null" as missing, so interpolated nulls
         * are caught.
         */
        private fun nullChecker(text: String?): String {
            val nullChecked = if (text == null || text == "null") {
                "NA"
            } else {
                text
            }
            return nullChecked
        }

        private fun nullValueChecker(value: String?): String {
            return if (value == null || value == "null") "0.00" else value
        }


    }
}
