/*
 * RecyclerView adapter that shows each Filters entry as a checkbox titled with its title and
 * reports toggles through itemClickCallback: "push" when a box becomes checked and "pop" when it
 * is unchecked.
 */
package com.garnerex.retailer.feature.myearnings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.ItemFilterBinding
import com.garnerex.retailer.feature.myearnings.dto.Filters

class FiltersAdapter(
    val context: Context,
    private val filterList: java.util.ArrayList<Filters>,
    private val itemClickCallback: ((item: Filters, type:String) -> Unit),
) :
    RecyclerView.Adapter<FiltersAdapter.ViewHolder>() {

    /**
     * Holds only the most recently inflated binding and is overwritten on every
     * onCreateViewHolder; each ViewHolder keeps its own reference for binding.
     */
    private lateinit var binding : ItemFilterBinding

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Using the position as the view type makes every row its own type, so a recycled holder is
     * only ever reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filterList[position]
        holder.bindItems(context, item, itemClickCallback)
    }


    class ViewHolder(val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(
            context: Context,
            filter: Filters,
            itemClickCallback: ((item: Filters, type: String) -> Unit)
        ) {
            binding.filterItemCheckbox.text = filter.title
            // The checked state comes from filter.isChecked.
            binding.filterItemCheckbox.isChecked = filter.isChecked

            // The listener does not write the new state back to filter; the callback receives the
            // item and the "push"/"pop" tag and decides what to do.
            binding.filterItemCheckbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked.not())
                    itemClickCallback.invoke(filter, "pop")
                else
                    itemClickCallback.invoke(filter, "push")
            }
        }
    }
}
