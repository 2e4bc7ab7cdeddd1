/*
 * Shows inbox records in a RecyclerView, inflating one row binding per item and reporting
 * action-button taps to the supplied listener. Rows are filled from the internal list at bind
 * time. addItems appends entries and clearList empties the list, and both then refresh every row.
 * A record's status chooses the badge background and text colour, and the SDK's configured app
 * name chooses the action button colour.
 */
package com.zalmevex.reverification.enduserverification.inbox.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.databinding.LayoutInboxOrderItemEndKycBinding
import com.zalmevex.reverification.enduserverification.model.inbox.Caf
import com.zalmevex.reverification.extensionfun.hide
import com.zalmevex.reverification.extensionfun.show
import java.util.Locale

class InboxLobAdapter(
    private val _context: Context,
    private val resources: Resources,
    private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<LobItemViewHolder>() {

    /**
     * Rows read this list by position. Entries may be null, and binding then shows fallback text
     * rather than failing.
     */
    private val items = ArrayList<Caf?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LobItemViewHolder =
        LobItemViewHolder(
            LayoutInboxOrderItemEndKycBinding.inflate(
                LayoutInflater.from(_context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: LobItemViewHolder, position: Int) {
        val caf = items[position]
        with(holder.binding) {
            // A null record or a null plan name shows as "POSTPAID null", because the string
            // template turns null into that text.
            priceText.text = "POSTPAID ${caf?.planName}"
            if (!caf?.status.isNullOrEmpty()) {
                tvStatus.text = caf?.status
                tvStatus.show()
            } else {
                tvStatus.hide()
            }
            // Status matching ignores case, and a null status matches neither value. So "PENDING"
            // takes the first branch, while null or any other status takes the else branch. Each
            // branch sets the text colour and yields the background drawable.
            tvStatus.setBackgroundResource(
                when {
                    caf?.status.equals("pending", true) -> {
                        tvStatus.setTextColor(resources.getColor(R.color.o))
                        R.drawable.c
                    }
                    caf?.status.equals("ev_rejected", true) -> {
                        tvStatus.setTextColor(resources.getColor(R.color.k))
                        R.drawable.b
                    }
                    else -> {
                        tvStatus.setTextColor(resources.getColor(R.color.g))
                        R.drawable.i
                    }
                }

            )
            // Calling toString on these null-safe chains shows the text "null" when the record or
            // field is missing. Only the rejection reason falls back to "NA".
            orderIdText.text = caf?.cafNumber.toString()
            amountText.text = caf?.customerName.toString()
            totalText.text = caf?.rejectionReason ?: "NA"
            statusText.text = caf?.msisdn.toString()
            dateText.text = caf?.cafGenerationDate.toString()
            quantityText.text = caf?.mode?.uppercase(Locale.ROOT).toString()
            if (caf?.isRepush == true) {
                groupRepush.show()
            } else {
                groupRepush.hide()
            }

            // The app name is compared, ignoring case, against one specific name, and any other
            // name gets the second colour.
            if (KycReverificationSDK.appName.equals("Mitra-App", true)) {
                actionButton.setBackgroundColor(
                    resources.getColor(R.color.c)
                )
            } else {
                actionButton.setBackgroundColor(
                    resources.getColor(R.color.a)
                )
            }
            // The listener captures this row's record, so when the holder is reused, rebinding
            // replaces it with the new position's record.
            actionButton.setOnClickListener { onRowClicked(caf, it) }
        }
    }

    override fun getItemCount(): Int = items.size

    private fun onRowClicked(caf: Caf?, view: View) {
        onItemClickListener.onItemClick(caf)
    }

    /**
     * New entries go after the existing ones. A null list adds nothing but still triggers a full
     * refresh.
     */
    fun addItems(list: ArrayList<Caf?>?) {
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Removes every entry and redraws, so no stale rows stay on screen.
     */
    fun clearList() {
        items.clear()
        notifyDataSetChanged()
    }
}
