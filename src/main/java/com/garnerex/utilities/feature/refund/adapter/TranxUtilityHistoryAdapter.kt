/*
 * Shows utility payment and refund records in a RecyclerView and narrows them by a typed query.
 * historyDetails holds every loaded record and tempItems holds the rows on screen, and both start
 * as the same list. addItems and clearAdapter change historyDetails. updateListQuery runs
 * ItemFilter, whose worker step copies the matching records out of historyDetails and whose
 * publish step makes that copy the new tempItems. onBindViewHolder reads only tempItems, so each
 * row's fields, date header and status come from the last published result.
 */
package com.garnerex.utilities.feature.refund.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemUtilityHistoryBinding
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.TextUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.utilities.feature.refund.dto.Record
import java.util.Locale

/**
 * The caller's list is kept, not copied, so addItems and clearAdapter also change the list passed
 * in.
 */
class TranxUtilityHistoryAdapter(
    private val context: Context,
    private val historyDetails: MutableList<Record>
) : RecyclerView.Adapter<TranxUtilityHistoryAdapter.ViewHolder>(), Filterable {
    /**
     * Log tag used when binding a row throws.
     */
    private val TAG = "TranxUtilityHistoryAdapter"
    /**
     * Starts as the same list as historyDetails, so additions count in getItemCount until the
     * first published filter result replaces it with a separate list. After that, addItems and
     * clearAdapter change only historyDetails, and the rows on screen change on the next filter
     * run.
     */
    private var tempItems: List<Record> = historyDetails
    /**
     * One filter instance serves the adapter's whole life; getFilter and updateListQuery both use
     * it.
     */
    private val filter: ItemFilter

    init {
        filter =
            ItemFilter()
        tempItems = historyDetails
    }

    /**
     * Redraws every row. New records join a filtered view only when updateListQuery runs again.
     */
    fun addItems(newItems: List<Record>) {
        historyDetails.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clearAdapter() {
        historyDetails.clear()
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Counts the shown rows, not the full list, so while a query is active it equals the number of
     * matches.
     */
    override fun getItemCount(): Int {
        return tempItems.size
    }

    /**
     * Sealed, with ItemViewHolder as its one subclass and the only holder that onCreateViewHolder
     * makes.
     */
    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    )

    /**
     * Holds the row binding so onBindViewHolder can reach each text view directly.
     */
    class ItemViewHolder(val binding: ItemUtilityHistoryBinding) :
        ViewHolder(binding.root)

    /**
     * Filtering runs asynchronously through Filter, so the rows change when publishResults is
     * called back, not when this returns.
     */
    fun updateListQuery(charText: String?) {
        if (filter != null) {
            filter.filter(charText)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tondoRegularTypeFace = Util.getTondoRegularTypeFace(
            context
        )
        // Every holder comes from onCreateViewHolder as an ItemViewHolder, so this branch runs for
        // each row.
        if (holder is ItemViewHolder) {
            holder.binding.tvItemUtilityHistoryDate.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityItemBillerName.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityPaymentMode.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityPaymentModeTitle.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityCustomerNameTitle.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityCustomerName.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityItemTxnTitle.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityItemTxid.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityItemAccountTitle.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityItemAccount.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityItemCustmobTitle.typeface = tondoRegularTypeFace
            holder.binding.tvItemUtilityCustomerId.typeface = tondoRegularTypeFace
            // Amount and status use the bold face; every other field uses the regular one.
            holder.binding.tvItemUtilityAmount.typeface = Util.getTondoBoldTypeFace(
                context
            )
            holder.binding.tvItemUtilityStatus.typeface = Util.getTondoBoldTypeFace(
                context
            )
            holder.binding.tvItemUtilityConvFee.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityItemBillAmount.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityBbpsTxnidTitle.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityBbpsTxnid.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityItemRefundExpiryTitle.typeface = tondoRegularTypeFace
            holder.binding.tvUtilityItemRefundExpiry.typeface = tondoRegularTypeFace
            try {
                // position indexes tempItems, the filtered rows, not historyDetails.
                val pushOverviewList = tempItems[position]
                // Reformats ddMMyyy to dd-MMM, so only day and month are compared with the row
                // above.
                val mCurrentDate = TextUtils.getFormattedDateString(
                    "ddMMyyy",
                    "dd-MMM",
                    pushOverviewList.dateTime
                )
                // Null for the first row, which has no row above it.
                val mLastDate: String?
                if (position > 0) {
                    mLastDate = TextUtils.getFormattedDateString(
                        "ddMMyyy",
                        "dd-MMM",
                        tempItems[position - 1].dateTime
                    )
                } else {
                    mLastDate = null
                }
                // A date header shows on the first row and wherever the day-month differs from the
                // row above. For example, rows 4 and 5 with the same dd-MMM value hide row 5's
                // header. Records on the same day and month of different years also share a
                // header. The header text is the raw dateTime, not the formatted value.
                if (position > 0) {
                    if (mCurrentDate.equals(mLastDate, ignoreCase = true)) {
                        (holder).binding.tvItemUtilityHistoryDate.setVisibility(
                            View.GONE
                        )
                    } else {
                        (holder).binding.tvItemUtilityHistoryDate.setVisibility(
                            View.VISIBLE
                        )
                    }
                } else {
                    (holder).binding.tvItemUtilityHistoryDate.setVisibility(View.VISIBLE)
                }

                (holder).binding.tvUtilityItemBillerName.text = pushOverviewList.billerName
                (holder).binding.tvUtilityPaymentMode.text = pushOverviewList.paymentMode
                (holder).binding.tvUtilityCustomerName.text = pushOverviewList.customerName
                (holder).binding.tvUtilityItemTxid.text = pushOverviewList.transactionID
                (holder).binding.tvItemUtilityCustomerId.text =
                    pushOverviewList.customerMobileNumber
                (holder).binding.tvItemUtilityAmount.text = ""
                (holder).binding.tvItemUtilityHistoryDate.text = pushOverviewList.dateTime
                (holder).binding.tvItemUtilityConvFee.text =
                    context.getString(R.string.rupee_symbol) + " " + (if (StringUtils.isEmptyOrNull(
                            pushOverviewList.convenienceFee
                        )
                    ) "0" else pushOverviewList.convenienceFee)
                (holder).binding.tvUtilityItemBillAmount.text =
                    context.getString(R.string.rupee_symbol) + " " + pushOverviewList.billAmount
                (holder).binding.tvUtilityBbpsTxnid.text = pushOverviewList.serviceID
                (holder).binding.tvUtilityItemRefundExpiry.text = ""
                (holder).binding.tvUtilityItemAccount.text =
                    pushOverviewList.customerAccountNumber

                (holder).binding.tvItemUtilityStatus.visibility = View.VISIBLE
                (holder).binding.tvUtilityItemRefundExpiryTitle.visibility = View.GONE
                (holder).binding.tvUtilityItemRefundExpiry.visibility = View.GONE
                (holder).binding.tvItemUtilityAmount.visibility = View.GONE
                // Compares the status case-insensitively, and the first match sets the text and
                // colour. REFUND_FAILED and REFUND_FAIL share a branch, and the three DEEMED
                // spellings all show the literal DEEMED_FAIL. Only REFUND_PENDING stores the
                // record as the view's tag. Any other status hides the status view. That is why
                // the view is made visible again above on every bind: a recycled holder may arrive
                // with it hidden.
                if (pushOverviewList.statusOfTransaction.equals("REFUND_PENDING", ignoreCase = true)) {
                    val content = SpannableString(context.getString(R.string.status_refund_pending))
                    // Underlines characters 0 to 15 of the localized text. If the text is shorter
                    // than 15 characters, setSpan throws and the catch below skips the rest of
                    // this bind.
                    content.setSpan(UnderlineSpan(), 0, 15, 0)
                    (holder).binding.tvItemUtilityStatus.setText(content)
                    (holder).binding.tvItemUtilityStatus.setTag(pushOverviewList)
                    (holder).binding.tvItemUtilityStatus.setTextColor(
                        context.getResources().getColor(R.color.dash_processed)
                    )
                } else if (pushOverviewList.statusOfTransaction.equals("TIMEOUT", ignoreCase = true)) {
                    (holder).binding.tvItemUtilityStatus.setText(context.getString(R.string.status_timeout))
                    (holder).binding.tvItemUtilityStatus.setTextColor(
                        context.getResources().getColor(R.color.dash_timeout)
                    )
                } else if (pushOverviewList.statusOfTransaction.equals("REFUND_SUCCESS", ignoreCase = true)) {
                    (holder).binding.tvItemUtilityStatus.setText(context.getString(R.string.status_refund_success))
                    (holder).binding.tvItemUtilityStatus.setTextColor(
                        context.getResources().getColor(R.color.normal_dialog_textcolor)
                    )
                } else if (pushOverviewList.statusOfTransaction.equals(
                        "REFUND_FAILED",
                        ignoreCase = true
                    ) || pushOverviewList.statusOfTransaction.equals(
                        "REFUND_FAIL",
                        ignoreCase = true
                    )
                ) {
                    (holder).binding.tvItemUtilityStatus.setText(context.getString(R.string.status_refund_failed))
                    (holder).binding.tvItemUtilityStatus.setTextColor(
                        context.getResources().getColor(R.color.dash_failed)
                    )
                } else if (pushOverviewList.statusOfTransaction.equals("SUCCESS", ignoreCase = true)) {
                    (holder).binding.tvItemUtilityStatus.setText(context.getString(R.string.status_success))
                    (holder).binding.tvItemUtilityStatus.setTextColor(
                        context.getResources().getColor(R.color.normal_dialog_textcolor)
                    )
                } else if (pushOverviewList.statusOfTransaction.equals("FAILED", ignoreCase = true)) {
                    (holder).binding.tvItemUtilityStatus.setText(context.getString(R.string.status_fail))
                    (holder).binding.tvItemUtilityStatus.setTextColor(
                        context.getResources().getColor(R.color.dash_failed)
                    )
                } else if (pushOverviewList.statusOfTransaction.equals("PENDING", ignoreCase = true)) {
                    (holder).binding.tvItemUtilityStatus.setText(context.getString(R.string.pending))
                    (holder).binding.tvItemUtilityStatus.setTextColor(
                        context.getResources().getColor(R.color.dash_failed)
                    )
                } else if (pushOverviewList.statusOfTransaction.equals("REFUND_TIMEOUT", ignoreCase = true)) {
                    (holder).binding.tvItemUtilityStatus.setText(context.getString(R.string.status_refund_timeout))
                    (holder).binding.tvItemUtilityStatus.setTextColor(
                        context.getResources().getColor(R.color.dash_failed)
                    )
                } else if (pushOverviewList.statusOfTransaction.equals(
                        "DEEMED_FAILED",
                        ignoreCase = true
                    ) || pushOverviewList.statusOfTransaction.equals(
                        "DEEMED_FAIL",
                        ignoreCase = true
                    ) || pushOverviewList.statusOfTransaction.equals(
                        "DEEMED_FAILURE",
                        ignoreCase = true
                    )
                ) {
                    (holder).binding.tvItemUtilityStatus.setText("DEEMED_FAIL")
                    (holder).binding.tvItemUtilityStatus.setTextColor(
                        context.getResources().getColor(R.color.dash_failed)
                    )
                } else if (pushOverviewList.statusOfTransaction.equals("IN_PROGRESS", ignoreCase = true)) {
                    (holder).binding.tvItemUtilityStatus.setText(context.getString(R.string.status_refund_in_progress))
                    (holder).binding.tvItemUtilityStatus.setTextColor(
                        context.getResources().getColor(R.color.dash_processed)
                    )
                } else if (pushOverviewList.statusOfTransaction.equals("PRE_AUDIT", ignoreCase = true)) {
                    (holder).binding.tvItemUtilityStatus.setText(context.getString(R.string.status_refund_pre_audit))
                    (holder).binding.tvItemUtilityStatus.setTextColor(
                        context.getResources().getColor(R.color.dash_timeout)
                    )
                } else {
                    (holder).binding.tvItemUtilityStatus.setVisibility(View.GONE)
                }
            } catch (e: Exception) {
                // Any exception while binding is only logged. Fields already set keep their new
                // values, and the rest keep whatever the recycled holder last showed.
                LogUtils.debugLog(TAG, e.message)
            }
        }
    }

    /**
     * There is only one view type, so viewType is ignored. Each holder inflates the same row
     * layout without attaching it, leaving the attaching to RecyclerView.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder = ItemViewHolder(
            ItemUtilityHistoryBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            )
        )
        return viewHolder
    }

    /*
     * In this type of filter updates the data with filter class and
     * uses arraylist to add the values and publishing the results.
     *
     */
    private inner class ItemFilter : Filter() {
        /**
         * Runs on Filter's worker thread and reads historyDetails directly. Matching is a
         * case-insensitive substring test, using the default locale, on serviceID, mobile number
         * and account number. The else-if chain adds a record at most once even when several
         * fields match. For example, the query "98" keeps a record whose mobile number contains
         * 98, whatever its other fields hold.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint is treated as the empty query.
            val filterString = (constraint ?: "").toString().lowercase(Locale.getDefault())
            val results = FilterResults()
            val list: List<Record> = historyDetails
            val count: Int = list.size
            // Sized to the full list, which is the most the result can hold.
            val nlist = ArrayList<Record>(count)
            var filterableString: String
            var filterableString1: String
            var filterableString2: String
            // The empty query copies every record, so clearing the search restores the full list.
            if (filterString != null && filterString.equals("", ignoreCase = true)) {
                nlist.addAll(historyDetails)
            } else {
                for (i in 0 until count) {
                    filterableString = list[i].serviceID.toString()
                    filterableString1 = list[i].customerMobileNumber
                    filterableString2 = list[i].customerAccountNumber
                    if (filterableString.lowercase(Locale.getDefault())
                            .contains(filterString)
                    ) {
                        nlist.add(list[i])
                    } else if (filterableString1.lowercase(Locale.getDefault())
                            .contains(filterString)
                    ) {
                        nlist.add(list[i])
                    } else if (filterableString2.lowercase(Locale.getDefault())
                            .contains(filterString)
                    ) {
                        nlist.add(list[i])
                    }
                }
            }
            results.values = nlist
            results.count = nlist.size
            return results
        }

        /**
         * Runs on the main thread. Swaps in the new row list, leaving historyDetails unchanged,
         * and redraws every row because any position may have shifted.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // performFiltering always stores an ArrayList here, so this cast holds for results
            // from this filter.
            tempItems = results.values as ArrayList<Record>
            notifyDataSetChanged()
        }
    }
}
