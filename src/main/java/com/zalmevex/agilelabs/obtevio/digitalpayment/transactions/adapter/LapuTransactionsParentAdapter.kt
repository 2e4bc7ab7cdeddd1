/*
 * Feeds a RecyclerView a flat list of rows, where each ListEvent's type picks a layout: 0 for a
 * date header, 1 for a transaction card, and a null entry for a loading spinner (type 2). Callers
 * append rows with addEvent, addEvents or addLoading and remove them with removeEvent,
 * removeLoading or clear, and every change is followed by the matching notifyItem call so the view
 * stays in step with the list. onBindViewHolder casts each row according to its holder kind and
 * fills transaction cards from DigitalTransactionResponse. Row taps go to listener and cart
 * checkbox changes go to checkListener.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.adapter

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.digitalpayment.TransactionUtils
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalTransactionResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.Header
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.TransactionItem
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.Utils.TextViewUtils
import com.zalmevex.agilelabs.obtevio.utils.datetimeUtils.DateTimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LapuTransactionsParentAdapter(
    private val context: Context,
    private var lapuTransactionList: ArrayList<ListEvent?>,
    private var cartEnabled: Boolean,
    private val listener: (response: DigitalTransactionResponse) -> Unit,
    private val checkListener: (detail: TransactionItem<DigitalTransactionResponse>, isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Top padding in pixels, converted once in init from 24dp and applied to headers below the
     * first row.
     */
    private var topPadding: Int = 0

    companion object

    /**
     * True between addLoading and the next removeLoading or clear.
     */
    private var isLoading = false

    init {
        this.topPadding = RetailerUtils.getInstance().convertDpToPx(context, 24)
    }

    fun clear() {
        isLoading = false
        // getEvent(0) is found at index 0 by indexOf, so each pass removes the first row and
        // notifies that one removal.
        while (itemCount > 0) {
            removeEvent(getEvent(0))
        }
    }

    fun addEvent(event: ListEvent?) {
        lapuTransactionList.add(event)
        // Appends the row and notifies only its position; for example, a list of 5 rows gets the
        // new row at index 5.
        notifyItemInserted(lapuTransactionList.size - 1)
    }

    /**
     * Each event is inserted and notified on its own rather than as one range.
     */
    fun addEvents(list: ArrayList<ListEvent>) {
        for (event in list) {
            addEvent(event)
        }
    }

    fun addLoading() {
        isLoading = true
        // A null row is the loading marker, which getItemViewType maps to type 2.
        addEvent(null)
    }

    fun getEvent(posiiton: Int): ListEvent? {
        // Throws IndexOutOfBoundsException for any position outside 0 until itemCount.
        return lapuTransactionList[posiiton]
    }

    override fun getItemCount(): Int {
        return lapuTransactionList.size
    }

    override fun getItemViewType(position: Int): Int {
        // a null entry is the loading row
        return if (lapuTransactionList[position] == null) {
            // Non-null rows supply their own type, which onCreateViewHolder maps to header 0 or
            // transaction 1.
            2
        } else lapuTransactionList[position]!!.type
    }

    fun removeEvent(event: ListEvent?) {
        // Only the first row equal to event is removed; an event not in the list is ignored and
        // nothing is notified.
        val position: Int = lapuTransactionList.indexOf(event)
        if (position > -1) {
            lapuTransactionList.removeAt(position)
            notifyItemRemoved(position)
        }

    }

    fun removeLoading() {
        isLoading = false
        // Removes the last row only if it is the null loading marker, so a second call, or a call
        // with no loader, changes nothing.
        val position: Int = lapuTransactionList.size - 1
        if (position >= 0 && getEvent(position) == null) {
            lapuTransactionList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun setCartEnabled(cartEnabled: Boolean) {
        // Changes the flag only; rows already bound keep their checkbox visibility until they are
        // bound again, for example through refreshEvent.
        this.cartEnabled = cartEnabled
    }

    fun refreshEvent(event: ListEvent?) {

        // Rebinds the first row equal to event, for example after its response fields changed; an
        // unknown event is ignored.
        val position: Int = lapuTransactionList.indexOf(event)
        if (position > -1) notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is LapuViewHolder) {
            // A row reaching a header holder is taken to be a Header, and its title is formatted
            // as a date.
            var header: Header = lapuTransactionList[position] as Header
            holder.headerView.setText(DateTimeUtils.formatDate(header.title))
            // Headers below the first row get topPadding above them to separate date groups.
            if (position > 0) holder.headerView.setPadding(0, topPadding, 0, 0)
        } else if (holder is LapuTransactionViewHolder) {
            val item = lapuTransactionList[position] as TransactionItem<DigitalTransactionResponse>
            var response = item.response as DigitalTransactionResponse
            // lapu_id is a format string that takes the transaction id.
            var titleText: String = String.format(
                holder.titleView.getContext().getString(R.string.lapu_id),
                response.transactionId
            )
            holder.titleView.setText(titleText)
            // The ?.toString() result is passed into the rupee_index format string, so a null
            // lapuAmount becomes a null argument.
            holder.amountView.setText(String.format(context.getString(R.string.rupee_index), response.lapuAmount?.toString()))
            // Shows the source label and the creation time, joined by " | ".
            holder.dateView.setText(
                TransactionUtils.sourceLabel(
                    context,
                    response.sourceType
                ) + " | " + DateTimeUtils.formatTime((item.response as DigitalTransactionResponse).createdAt)
            )
            if (response.imgUrl != null) {
                Glide.with(context).load(response.imgUrl)
                    .apply(RequestOptions().centerCrop().placeholder(R.drawable.ic_entity_placeholder))
                    .into(holder.imageView)
            } else {
                // Clearing Glide first cancels any load still pending on this recycled view, so an
                // image from an earlier row cannot land over the placeholder.
                Glide.with(context).clear(holder.imageView)
                holder.imageView.setImageResource(R.drawable.ic_entity_placeholder)
            }
            // first is the status text; second is passed as is to TextViewUtils.applyStatusStyle.
            val result =
                TransactionUtils.resolveStatus(response.status, response.statusV1)
            TextViewUtils.applyStatusStyle(
                context,
                holder.statusView,
                result.second
            )
            holder.statusView.setText(result.first)
            // A tap on the row passes its response to listener.
            holder.itemView.setOnClickListener { view: View ->
                listener(item.response)
            }

            // The cart box shows only when the response needs a cart, digital collection is on for
            // the app, and cartEnabled is true.
            holder.checkBox.visibility =
                if (response.cartRequired && BaseApp.getInstance().isDigitalCollectionEnabled() && cartEnabled) View.VISIBLE else View.GONE
            // The old listener is removed first, so setting the recycled box's checked state does
            // not fire checkListener with an earlier row's item.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.setChecked(response.addedInCart)
            holder.checkBox.setText(if (holder.checkBox.isChecked()) "Added" else "Add to cart")
            // A user toggle updates the label, stores the choice on the response so a later bind
            // restores it, and then calls checkListener.
            holder.checkBox.setOnCheckedChangeListener { compoundButton, b ->
                holder.checkBox.text = if (b) "Added" else "Add to cart"
                response.addedInCart = b
                checkListener(item, b)
            }


        } else if (holder is LoadingViewHolder) {
            // Loading rows only need their spinner made visible.
            holder.progressBar.visibility = View.VISIBLE
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than 0, 1 or 2 falls back to the header layout.
        val viewHolder = when (viewType) {
            // header row
            0 -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_header_layout, parent, false)
                LapuViewHolder(itemView)
            }
            // transaction row
            1 -> {

                val itemView: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lapu_transaction_item_layout, parent, false)
                LapuTransactionViewHolder(itemView)
            }
            // loading row
            2 -> {
                val itemView: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_loading_item, parent, false)
                LoadingViewHolder(itemView)
            }

            else -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_header_layout, parent, false)
                LapuViewHolder(itemView)
            }
        }
        return viewHolder
    }


    inner class LapuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var headerView: TextView = view.findViewById(R.id.tv_title)
        private val recyclerView: RecyclerView = view.findViewById(R.id.horizontal_recycler_view)

    }

    /**
     * Holds the views that onBindViewHolder fills for each transaction card.
     */
    inner class LapuTransactionViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        internal var titleView: TextView = view.findViewById(R.id.titleView)
        internal var amountView: TextView = view.findViewById(R.id.amountView)
        internal var dateView: TextView = view.findViewById(R.id.dateView)
        internal var statusView: TextView = view.findViewById(R.id.statusView)
        internal var imageView: ImageView = view.findViewById(R.id.imageView)
        internal var checkBox: AppCompatCheckBox = view.findViewById(R.id.chk_add_to_fav)

    }

    inner class LoadingViewHolder( view: View ) :
        RecyclerView.ViewHolder( view ) {


        internal var progressBar: ProgressBar = view.findViewById(R.id.pb_loading)


    }

}
