/*
 * Lists FetchIFSCResponse.BankData rows in a RecyclerView and reports the tapped row to an
 * OnItemClickListener as a string. currentAction is fixed at construction and decides whether each
 * row shows and returns the bank name or the bank code. updateAdapter swaps in a whole new list.
 */
package com.garnerex.retailer.feature.aadharpay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.ItemLayoutIfscBinding
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse

class IfscAdapter(
    private var items: List<FetchIFSCResponse.BankData>,
    private val currentAction: String,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<IfscAdapter.MyViewHolder>() {

    /**
     * Replaces the list and redraws every row, with no diffing between the old and new items.
     */
    fun updateAdapter(items: List<FetchIFSCResponse.BankData>) {
        this.items = items
        notifyDataSetChanged()
    }

    class MyViewHolder(val binding: ItemLayoutIfscBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        holder.binding.txtDetail.text = items[i].bankName.trim()
        // In "RETBANKS" or "CITIES" mode only the name is shown; in any other mode the code
        // appears in the second text view.
        if (currentAction == "RETBANKS" || currentAction == "CITIES") {
            holder.binding.txtIfsc.visibility = View.GONE
        } else {
            holder.binding.txtIfsc.visibility = View.VISIBLE
            holder.binding.txtIfsc.text = items[i].bankCode.trim()
        }
        // The click sends the untrimmed value, so a name " ABC " is displayed as "ABC" but
        // delivered with its spaces.
        holder.binding.root.setOnClickListener {
            if (currentAction == "RETBANKS" || currentAction == "CITIES") {
                listener.onItemClick(items[i].bankName)
            } else {
                listener.onItemClick(items[i].bankCode)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemLayoutIfscBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }
}
