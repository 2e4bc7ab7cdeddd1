/*
 * Shows bank, city or branch rows for FragmentSearchState and reports a tap through
 * OnItemClickListener. currentAction, fixed at construction, decides whether a row shows a code
 * and which field a tap returns, while updateAdapter swaps in a filtered list during search.
 */
package com.garnerex.retailer.feature.accountwhitelisting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.ItemLayoutIfscBinding
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse

class IfscAdapter constructor(
    private var items: List<FetchIFSCResponse.BankData>,
    private val currentAction: String,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<IfscAdapter.MyViewHolder>() {


    class MyViewHolder(val binding: ItemLayoutIfscBinding) :
        RecyclerView.ViewHolder(binding.root);

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateAdapter(items: List<FetchIFSCResponse.BankData>) {
        this.items = items
        // Redraws every row, since the new list can differ at any position.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.binding.txtDetail.text = items[position].bankName.trim()

        // RETBANKS and CITIES rows show only the name; any other action also shows the trimmed
        // bankCode.
        if (currentAction == "RETBANKS" || currentAction == "CITIES") {
            holder.binding.txtIfsc.visibility = View.GONE
        } else {
            holder.binding.txtIfsc.visibility = View.VISIBLE
            holder.binding.txtIfsc.text = items[position].bankCode.trim()
        }

        holder.binding.root.setOnClickListener {

            // Returns the untrimmed value at the position bound here: bankName for RETBANKS and
            // CITIES, bankCode otherwise.
            if (currentAction == "RETBANKS" || currentAction == "CITIES") {
                listener.onItemClick(items[position].bankName)
            } else {
                listener.onItemClick(items[position].bankCode)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val binding =
            ItemLayoutIfscBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

}
