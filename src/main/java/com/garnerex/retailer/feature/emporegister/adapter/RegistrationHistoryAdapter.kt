/*
 * Lists past employee registrations with name, company name and mobile number, and forwards row
 * taps to a listener given at construction. Rows are drawn from the adapter's own historyList,
 * which addData fills, while the diff callback and getItemId act on the list held by the
 * ListAdapter base. addData does not signal a change, so the caller must trigger a refresh after
 * calling it.
 */
package com.garnerex.retailer.feature.emporegister.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.EmpolerRegistrationHistoryItemBinding
import com.garnerex.retailer.core.listeners.OnItemClickListeners
import com.garnerex.retailer.feature.emporegister.model.EmpHistoryResult

class RegistrationHistoryAdapter(val context: Context, val listeners: OnItemClickListeners ) :
    androidx.recyclerview.widget.ListAdapter<EmpHistoryResult, RegistrationHistoryAdapter.HistoryViewHolder>(
        YourDiffCallback()
    ) {
    private var historyList = ArrayList<EmpHistoryResult>()

    fun addData(data : ArrayList<EmpHistoryResult>){
        this.historyList.clear()
        this.historyList.addAll(data)
    }
    /**
     * The count follows historyList, not any list submitted to the ListAdapter base.
     */
    override fun getItemCount() :Int{
        return historyList.size
    }

    /**
     * Items match by id and also count as unchanged whenever their ids match, so edits to other
     * fields of an item with the same id produce no rebind when diffed.
     */
    class YourDiffCallback : DiffUtil.ItemCallback<EmpHistoryResult>() {
        override fun areItemsTheSame(oldItem: EmpHistoryResult, newItem: EmpHistoryResult): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: EmpHistoryResult,
            newItem: EmpHistoryResult
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * Turns the item's id into a Long through its hash code, reading the item from the base
     * class's list via getItem.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.hashCode().toLong()

    }

    override fun onBindViewHolder(holder: RegistrationHistoryAdapter.HistoryViewHolder, position: Int) {
        val pos = historyList[position]

        holder.bind(pos);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding =  EmpolerRegistrationHistoryItemBinding.inflate(LayoutInflater.from(context),parent, false)
        return HistoryViewHolder(binding,listeners)
    }

    class HistoryViewHolder(val itemview: EmpolerRegistrationHistoryItemBinding, val listeners: OnItemClickListeners) : RecyclerView.ViewHolder(itemview.root) {
        fun bind(data: EmpHistoryResult) {
            itemview.tvEmpName.setText(data.empname)
            itemview.tvEmpCompName.setText(data.companyDetails.name)
            itemview.tvEmpmobile.setText(data.mobileNumber)
            // adapterPosition is read at tap time, so the listener gets the row's current position
            // rather than the one it was bound at.
            itemview.llFrame.setOnClickListener {
                listeners.onItemClick(itemview.llFrame,adapterPosition)
            }
        }
    }

}
