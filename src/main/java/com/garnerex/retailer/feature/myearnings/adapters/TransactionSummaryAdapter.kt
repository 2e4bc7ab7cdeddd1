/*
 * Binds one summary card per TransactionSummary, showing the category name, transaction count,
 * amount, TDS, commission and evaluation text. The icon is chosen by normalising the category
 * name: it is lowercased with Locale.ROOT, its spaces are removed, and the result is matched
 * against known keys. For example, "Cash Transactions" becomes "cashtransactions" and selects the
 * deposit icon. The visibility flag given to the constructor applies to every row alike, showing
 * or hiding the status strip on each card.
 */
package com.garnerex.retailer.feature.myearnings.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.TransactionSummaryItemBinding
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummary
import java.util.Locale

/**
 * The visibility flag controls the status strip for all rows, whatever each row's evaluationFlag
 * holds.
 */
class TransactionSummaryAdapter(
    private val transactionMainList: ArrayList<TransactionSummary>,
    private val visibility: Boolean
) : RecyclerView.Adapter<TransactionSummaryAdapter.ViewHolder>() {

    private lateinit var binding: TransactionSummaryItemBinding

    override fun getItemCount(): Int {
        return transactionMainList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(position, transactionMainList[position], visibility)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = TransactionSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is only rebound to the row it was created
     * for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(val binding: TransactionSummaryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItems(position: Int, transaction: TransactionSummary, visible: Boolean) {

            // Locale.ROOT keeps the lowercasing independent of the device language, so the keys
            // below match the same way on every device.
            val textWithWhiteSpaces = transaction.categoryName.lowercase(Locale.ROOT)
            val textWithoutWhiteSpaces: String = removeWhitespaces(textWithWhiteSpaces)


            binding.textCatName.text = transaction.categoryName
            binding.textTranCount.text = transaction.transactionCount.toString()
            // Values are appended to the rupee sign as their plain string form with no number
            // formatting, so the same applies to TDS and commission.
            binding.textTranAmount.text = "\u20B9" + transaction.transactionAmount
            binding.textTds.text = "\u20B9" + transaction.tds
            binding.textCommission.text = "\u20B9" + transaction.commission
            binding.textStatusText.text = transaction.evaluation

            // Any name that matches none of the keys, including an empty one, falls through to the
            // ic_other icon.
            when (textWithoutWhiteSpaces) {
                "utilities" -> {
                    binding.imgCategory.setImageResource(R.drawable.icon_my_offers)
                }
                "aeps" -> {
                    binding.imgCategory.setImageResource(R.drawable.ic_aeps)
                }
                "insurance" -> {
                    binding.imgCategory.setImageResource(R.drawable.icon_sjby)
                }
                "cashtransactions" -> {
                    binding.imgCategory.setImageResource(R.drawable.icon_deposit)
                }
                "recharge" -> {
                    binding.imgCategory.setImageResource(R.drawable.icon_utility_bill)
                }
                "prime" -> {
                    binding.imgCategory.setImageResource(R.drawable.icon_prime)
                }
                "moneytransfer" -> {
                    binding.imgCategory.setImageResource(R.drawable.icon_send_money)
                }
                "fastag" -> {
                    binding.imgCategory.setImageResource(R.drawable.fastag_icon)
                }
                "sba" -> {
                    binding.imgCategory.setImageResource(R.drawable.icon_new_acquisition)
                }
                else -> {
                    binding.imgCategory.setImageResource(R.drawable.ic_other)
                }
            }

            // evaluationFlag is compared with == so that a nullable Boolean is handled. False sets
            // the down icon, true sets the up icon, and null sets neither the colour nor the icon,
            // leaving whatever the view already showed.
            if (transaction.evaluationFlag == false) {
                binding.statusLinear.setBackgroundColor(Color.parseColor("#D00004"))
                binding.imageStatus.setImageResource(R.drawable.ic_tran_summary_down)
            } else if (transaction.evaluationFlag == true) {
                binding.statusLinear.setBackgroundColor(Color.parseColor("#009B74"))
                binding.imageStatus.setImageResource(R.drawable.ic_tran_summary_up)
            }

            // The strip is hidden or shown after its colour is set, so hiding it does not depend
            // on the flag's value.
            if (!visible) {
                binding.statusLinear.visibility = View.GONE
            } else {
                binding.statusLinear.visibility = View.VISIBLE
            }

        }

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

        /**
         * Only space characters are removed, so a name containing a tab or other whitespace will
         * not match a key and shows the fallback icon.
         */
        private fun removeWhitespaces(input: String): String {
            return input.replace(" ","")
        }

    }
}
