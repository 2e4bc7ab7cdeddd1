package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R

/**
 * One placeholder per SI of the order, headed by the account title. A tap reports the tapped
 * item's type; the selected item shows its icon.
 */
class SiPlaceholderAdapter(
    private val title: String,
    count: Int,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<SiPlaceholderAdapter.VH>() {

    val list = ArrayList<Item>()

    init {
        repeat(count) { list.add(Item(0, false)) }
    }

    /**
     * Marks the item at index as selected and gives it the passed type.
     */
    fun selectItem(index: Int, type: Int) {
        list[index] = Item(type, true)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_si_placeholder, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = list[position]
        holder.label.text = title
        holder.icon.visibility = if (item.isSelected) View.VISIBLE else View.GONE
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val label: TextView = itemView.findViewById(R.id.tv_title)
        private val container: LinearLayout = itemView.findViewById(R.id.ll_add_si)

        init {
            container.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClick(list[adapterPosition].type)
            }
        }
    }

    data class Item(val type: Int, val isSelected: Boolean)
}
