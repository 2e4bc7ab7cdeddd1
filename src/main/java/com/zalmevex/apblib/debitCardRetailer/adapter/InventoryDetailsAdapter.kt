/*
 * Shows a fixed list of inventory entries in a RecyclerView, one row each, with the card type and
 * its unsold quantity. onCreateViewHolder inflates a row, and its holder looks up the two text
 * views once; onBindViewHolder then fills them from the entry at that position.
 */
package com.zalmevex.apblib.debitCardRetailer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory.InventoryDetail

class InventoryDetailsAdapter(
    private val context: Context,
    private val cards: List<InventoryDetail>
) : RecyclerView.Adapter<InventoryDetailsAdapter.DetailsViewHolder>() {
    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        val card = cards[position]
        holder.cardTypeTextView.text = card.cardType
        // The unsold quantity is shown in its string form, so 12 appears as "12", in the view held
        // as cardCostTextView.
        holder.cardCostTextView.text = card.unsoldInventoryQty.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.debit_card_inventory_list_item, parent, false)
        return DetailsViewHolder(view)
    }

    class DetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardTypeTextView: TextView = itemView.findViewById(R.id.cardTypeTextView)
        val cardCostTextView: TextView = itemView.findViewById(R.id.cardCostTextView)
    }
}
