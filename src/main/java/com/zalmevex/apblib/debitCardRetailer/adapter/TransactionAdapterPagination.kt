/*
 * Feeds a RecyclerView with transaction rows taken from a caller-owned mutable list, and adds a
 * trailing placeholder row that shows a loading spinner while another page is fetched. The caller
 * appends pages with addItems, shows the spinner with addLoading and hides it with removeLoading.
 * The isLoaderVisible flag and the last list entry together decide which row is the spinner. Each
 * normal row fills its text views from a PostItem, colours the status and reformats the request
 * date. Tapping a row opens a detail fragment that carries that row's fields.
 */
package com.zalmevex.apblib.debitCardRetailer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.debitCardRetailer.dto.PostItem
import com.zalmevex.apblib.debitCardRetailer.fragment.OrderDebitDetailFragment
import com.zalmevex.apblib.util.BaseViewHolder
import com.zalmevex.apblib.util.LogUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * postItems is the caller's own list, mutated in place, so every add and remove here is also
 * visible to whoever passed it in.
 */
class TransactionAdapterPagination(
    private val context: Context,
    private val postItems: MutableList<PostItem>,
    private var listener: OnItemClickListener?
) :
    RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * True while the final entry of postItems is the placeholder added by addLoading;
     * getItemViewType depends on it.
     */
    private var isLoaderVisible = false

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(newItems: List<PostItem>) {
        // Start index of the appended block: with 10 existing items and 5 new ones, positions 10
        // through 14 are reported as inserted.
        val lastIndex = this.postItems.size
        this.postItems.addAll(newItems)
        // The list grows at once, but the insert is reported only when the posted task runs on the
        // current thread's looper.
        Handler().post { notifyItemRangeInserted(lastIndex, newItems.size) }
    }

    fun addLoading() {
        // The guard keeps at most one placeholder in the list, however often this is called.
        if (!isLoaderVisible) {
            isLoaderVisible = true
            // An all-null PostItem stands in for the spinner row; it takes a real list slot, so
            // itemCount includes it.
            postItems.add(PostItem())
            // itemCount - 1 is the placeholder's index, for example 20 when the list now holds 21
            // entries.
            Handler().post { notifyItemInserted(itemCount - 1) }
        }
    }

    /**
     * Does nothing on an empty list; otherwise the list is cleared at once and the full refresh
     * runs later on the posted handler.
     */
    fun clear() {
        if (!postItems.isEmpty()) {
            postItems.clear()
            Handler().post {
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return postItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // With the loader on, only the last position is the spinner: with 21 entries, position 20
        // is LOADING and 0 through 19 are NORMAL.
        return if (isLoaderVisible) {
            if (position == itemCount - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    /**
     * The flag drops and the placeholder is removed and reported at once, so it must be called
     * before the next page's items are added.
     */
    fun removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false
            // If clear has emptied the list in the meantime, only the flag is reset.
            if (!postItems.isEmpty()) {
                postItems.removeLast()
                // After the removal, itemCount equals the placeholder's old index, so this reports
                // the right slot.
                notifyItemRemoved(itemCount)
            }
        }
    }

    fun setClickListener(itemClickListener: OnItemClickListener) {
        listener = itemClickListener
    }

    // BindView the View
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // clear and addItems change the list before their posted notifications run, so the adapter
        // can briefly be asked for positions the list no longer has.
        if (position >= 0 && position < postItems.size) {
            holder.onBind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any type other than the two constants throws, and getItemViewType only returns those
        // two.
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.listview_item,
                        parent,
                        false
                    )
                )
            }

            VIEW_TYPE_LOADING -> {
                ProgressHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_loading,
                        parent,
                        false
                    )
                )
            }

            else -> {
                throw IllegalArgumentException("Exception")
            }
        }
    }

    /**
     * Spinner row; it binds no data, so clear has nothing to reset.
     */
    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    /**
     * Holder for one transaction row; its views are found once in init and reused across binds.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
        private val textViewTitle: TextView
        private val textViewDescription: TextView
        private val tvRRNVal: TextView
        private val tvCustomerNo: TextView
        private val tvPaymentModel: TextView
        override fun clear() {}
        private val imageView: ConstraintLayout

        override fun onBind(position: Int) {
            if (position >= 0 && position < postItems.size) {
                val mItem = postItems[position]
                textViewTitle.text = mItem.customerName
                textViewDescription.text = mItem.cardProxyNumber
                tvRRNVal.text = mItem.orderId


                // Status is compared case-insensitively: "failed" shows red, "Requested" shows
                // yellow, and any other value, null included, shows green.
                tvCustomerNo.setTextColor(
                    when (mItem.transactionStatus?.uppercase(Locale.ROOT)) {
                        "FAILED" -> context.getColor(R.color.debit_insta_red)
                        "REQUESTED" -> context.getColor(R.color.debit_insta_yellow)
                        else -> context.getColor(R.color.debit_insta_green)
                    }
                )
                tvCustomerNo.text = mItem.transactionStatus

                // A null or malformed paymentReqDate makes parse throw; the error is only logged
                // and tvPaymentModel keeps its current text.
                try {
                    // The input pattern has no zone and no fractional seconds, and both formats
                    // use the device locale and time zone, so the clock time is shown as received.
                    val inputFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    val outputFormat =
                        java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
                    tvPaymentModel.text =
                        inputFormat.parse(mItem.paymentReqDate)?.let {
                            outputFormat.format(it)
                        }
                } catch (e: Exception) {
                    LogUtils.debugLog("Exception", e.message)
                }

                // A new listener is set on every bind, so it captures the item at the position
                // currently bound.
                imageView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("amount", mItem.amount)
                    bundle.putString("CardProxyNo", mItem.cardProxyNumber)
                    bundle.putString("orderId", mItem.orderId)
                    bundle.putString("customerName", mItem.customerName)
                    bundle.putString("transactionTimeStamp", mItem.paymentReqDate)
                    bundle.putString("status", mItem.transactionStatus)

                    // The cast throws ClassCastException if the row's context is not an
                    // AppCompatActivity.
                    val activity = itemView.context as AppCompatActivity
                    val debitCardTxnDetailFragment = OrderDebitDetailFragment()
                    debitCardTxnDetailFragment.arguments = bundle
                    activity.supportFragmentManager.beginTransaction().replace(R.id.frag_container,
                        debitCardTxnDetailFragment).commit()
                }
            }
        }

        override fun onClick(view: View) {
            listener?.onClick(view, adapterPosition)
        }

        init {
            // Each lookup is cast without a check, so the row layout must contain these ids with
            // these view classes or binding fails here.
            textViewTitle = itemView.findViewById<View>(R.id.tvTxnDateValue) as TextView
            textViewDescription =
                itemView.findViewById<View>(R.id.tvTxnIdValue) as TextView
            tvRRNVal = itemView.findViewById<View>(R.id.tvRRNValue) as TextView
            tvCustomerNo = itemView.findViewById<View>(R.id.tvCustomerNoVal) as TextView
            tvPaymentModel = itemView.findViewById<View>(R.id.tvPaymentModeVal) as TextView
            imageView = itemView.findViewById<View>(R.id.cl_txn_details) as ConstraintLayout

        }
    }

    companion object {
        /**
         * Only these two view types exist; the values just need to differ.
         */
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
}
