/*
 * Shows broadband status records in a RecyclerView with a text search. setItems stores the full
 * list, and filter narrows that stored list by lead id or customer mobile. Both paths go through
 * updateList, which diffs the new list against the one on screen and sends only the changes to the
 * adapter. Each row's sixth view passes its record to the callback given to the constructor.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.databinding.ItemBroadbandStatusBinding
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.BroadbandStatusResponse

class BroadbandStatusAdapter(
    private val onSeeFullStatusClick: (data: BroadbandStatusResponse?) -> Unit
) :
    RecyclerView.Adapter<BroadbandStatusAdapter.BroadbandStatusViewHolder>() {

    /**
     * allItems is the unfiltered source that every filter call starts from, so successive queries
     * replace each other rather than stacking; displayedItems is what the adapter reports and
     * binds.
     */
    private var allItems: List<BroadbandStatusResponse?> = listOf()
    private var displayedItems: List<BroadbandStatusResponse?> = listOf()

    /**
     * Shows the whole new list even if a search query was active, because no query is kept between
     * calls.
     */
    fun setItems(list: List<BroadbandStatusResponse?>) {
        allItems = list
        updateList(list)
    }

    /**
     * For example, query "98" keeps records whose leadId or customerMobile contains "98" in any
     * case; null records and null fields never match. An empty query restores allItems.
     */
    fun filter(query: String) {
        val filteredList = if (query.isEmpty()) {
            allItems
        } else {
            allItems.filter {
                (it?.leadId?.contains(query, ignoreCase = true) == true) ||
                        (it?.customerMobile?.contains(query, ignoreCase = true) == true)
            }
        }
        updateList(filteredList)
    }

    private fun updateList(newList: List<BroadbandStatusResponse?>) {
        // The callback reads the old list through displayedItems, so the diff must be calculated
        // before that field is replaced; swapping first would compare the new list with itself and
        // dispatch no changes.
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = displayedItems.size
            override fun getNewListSize(): Int = newList.size
            // Rows are matched by leadId, so two records with null leadIds, or two null records,
            // count as the same item.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                displayedItems[oldItemPosition]?.leadId ==
                        newList[newItemPosition]?.leadId

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                displayedItems[oldItemPosition] ==
                        newList[newItemPosition]
        }
        // calculateDiff runs on the calling thread.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        displayedItems = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = displayedItems.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BroadbandStatusViewHolder {
        val binding =
            ItemBroadbandStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BroadbandStatusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BroadbandStatusViewHolder, position: Int) {
        holder.bind(displayedItems[position])
    }

    inner class BroadbandStatusViewHolder(private val binding: ItemBroadbandStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind, so a recycled holder reports the record
         * it currently shows rather than the one it was first bound to.
         */
        fun bind(data: BroadbandStatusResponse?) {
            binding.firstTextView.text = binding.root.context.getString(R.string.login_date_format, data?.loginDate)
            binding.secondTextView.text = binding.root.context.getString(R.string.mobile_number_format, data?.customerMobile)
            binding.thirdTextView.text = data?.customerName
            binding.fourthTextView.text = binding.root.context.getString(R.string.lead_id_format, data?.leadId)
            binding.fifthTextView.text = data?.leadStatus
            binding.sixthTextView.setOnClickListener{
                onSeeFullStatusClick.invoke(data)

            }
        }
    }
}
