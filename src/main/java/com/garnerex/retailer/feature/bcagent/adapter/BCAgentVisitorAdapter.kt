/*
 * Feeds a RecyclerView with visitor entries through ListAdapter. ListAdapter diffs each submitted
 * list with DIFF_CALLBACK off the main thread and rebinds only the rows that changed. Each row is
 * a PODItemViewHolder inflated from the visitor item layout, and bind passes the click callback on
 * to the holder.
 */
package com.garnerex.retailer.feature.bcagent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zalmevex.apblib.R
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorResult

class BCAgentVisitorAdapter(
    val context: Context,
    private val onItemClicked: (item: AgentVisitorResult) -> Unit
) : ListAdapter<AgentVisitorResult, PODItemViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: PODItemViewHolder, position: Int) {
        val item: AgentVisitorResult = getItem(position)
        holder.bind(context, item, onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PODItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bc_ajent_visitor_view_item, parent, false)
        return PODItemViewHolder(view)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AgentVisitorResult> =
            object : DiffUtil.ItemCallback<AgentVisitorResult>() {
                override fun areItemsTheSame(
                    oldSo: AgentVisitorResult,
                    newSo: AgentVisitorResult
                ): Boolean {
                    // Rows with the same id count as the same entry, so an updated visitor is
                    // rebound in place instead of being removed and reinserted.
                    return oldSo.id == newSo.id
                }

                override fun areContentsTheSame(
                    oldSo: AgentVisitorResult,
                    newSo: AgentVisitorResult
                ): Boolean {
                    // Uses AgentVisitorResult.equals to decide whether a row that kept its id
                    // needs rebinding.
                    return oldSo == newSo
                }
            }
    }


}
