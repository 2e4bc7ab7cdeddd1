/*
 * Generic RecyclerView adapter that shows a fixed list through a view binding chosen by the
 * caller: onCreateViewHolder builds a binding with the given factory and wraps it in a holder, and
 * onBindViewHolder passes the item at that position, along with the holder's binding, to the
 * bindData callback.
 */
package com.garnerex.retailer.feature.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class HomeGridItemAdapter<T, VB : ViewBinding>(
    private val items: List<T>,
    private val layoutInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val bindData: (T, VB) -> Unit
) : RecyclerView.Adapter<HomeGridItemAdapter.GridItemViewHolder<VB>>() {
    override fun getItemCount(): Int {
        return items.size
    }

    class GridItemViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: GridItemViewHolder<VB>, position: Int) {
        val item = items[position]
        bindData(item, holder.binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridItemViewHolder<VB> {
        // attachToParent is false because the RecyclerView attaches item views itself.
        val binding = layoutInflater(LayoutInflater.from(parent.context), parent, false)
        return GridItemViewHolder(binding)
    }
}
