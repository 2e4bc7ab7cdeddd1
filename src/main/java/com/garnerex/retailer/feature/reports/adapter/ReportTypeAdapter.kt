/*
 * Lists the report-type strings fixed at construction and passes the tapped one to the caller.
 * Nothing in this adapter replaces the list or notifies it of changes.
 */
package com.garnerex.retailer.feature.reports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.LayoutReportTypeItemViewBinding

class ReportTypeAdapter(
    private val items: List<String>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<ReportTypeAdapter.ViewHolder>() {

    inner class ViewHolder(val binding : LayoutReportTypeItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutReportTypeItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvReport.text = items[position]
        // Only the text view is clickable, not the whole row. The handler looks up the string by
        // the position from this bind.
        holder.binding.tvReport.setOnClickListener {
            onItemClick.invoke(items[position])
        }
    }
}
