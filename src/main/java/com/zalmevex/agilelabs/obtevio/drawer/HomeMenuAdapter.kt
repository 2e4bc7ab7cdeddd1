/*
 * Drives a drawer menu list of three row kinds, chosen by each ListEvent's type: 1 is a top-level
 * Hamburger row, 3 is a LobChild row, and any other type is a LobHeader row. Tapping a top-level
 * row with children toggles it. Expanding inserts its children as LobChild entries directly after
 * it in the items list, and collapsing removes the rows that follow it. Rows without children and
 * all child rows pass a Hamburger to the listener instead. The adapter changes the list it was
 * given, so the caller sees the inserted and removed entries.
 */
package com.zalmevex.agilelabs.obtevio.drawer

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent
import com.zalmevex.agilelabs.obtevio.homemenu.bean.Hamburger
import com.zalmevex.agilelabs.obtevio.homemenu.bean.LobChild
import com.zalmevex.agilelabs.obtevio.homemenu.bean.LobHeader
import com.zalmevex.agilelabs.obtevio.login.NavigateItem

class HomeMenuAdapter(
    private val items: ArrayList<ListEvent>,
    private val listener: (Hamburger) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps a menu item id to an entry whose iconRes gives the row icon; see the fallback in
     * onBindViewHolder.
     */
    private val navigateItem: NavigateItem = NavigateItem()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: AppCompatImageView = itemView.findViewById(R.id.imageView)
        val arrowView: AppCompatImageView = itemView.findViewById(R.id.imageView3)
        val titleView: TextView = itemView.findViewById(R.id.textView2)
        val container: RelativeLayout = itemView.findViewById(R.id.container)
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvHeaderTitle)
    }

    inner class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(R.id.childContainer)
        val title: TextView = itemView.findViewById(R.id.textView2)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The type is used directly as the view type, so the object at each position must match it, or
     * the casts in onBindViewHolder throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val item = items[position] as Hamburger
            holder.titleView.text = item.name
            // With a description, the title is rendered as HTML with the description in a small
            // red superscript; otherwise it shows the plain name.
            if (!item.description.isNullOrEmpty()) {
                holder.titleView.text =
                    Html.fromHtml("${item.name} <sup><small><font color='#e91e22' >${item.description}</font></small></sup>")
            }
            holder.container.setOnClickListener {
                // The position is captured at bind time; every expand or collapse calls
                // notifyDataSetChanged, which rebinds all rows and refreshes it.
                handleItemClick(item, this, position, it)
            }

            if (!item.children.isNullOrEmpty()) {
                holder.arrowView.visibility = View.VISIBLE
            } else {
                holder.arrowView.visibility = View.GONE
            }
            // A null id makes item.id!! throw, and a failed lookup returns null; both cases fall
            // back to the default menu icon.
            try {
                if (navigateItem.getItem(item.id!!) != null) {
                    holder.iconView.setImageResource(navigateItem.getItem(item.id!!).iconRes)
                } else {
                    holder.iconView.setImageResource(R.drawable.icon_menu_ondc)
                }
            } catch (e: Exception) {
                holder.iconView.setImageResource(R.drawable.icon_menu_ondc)
            }
            // isSelected is the expanded state kept by toggleItem: the arrow points up while the
            // children are shown.
            if (item.isSelected) {
                holder.arrowView.setImageResource(R.drawable.ic_navigation_up_blue)
            } else {
                holder.arrowView.setImageResource(R.drawable.ic_nav_down_blue)
            }
        } else if (holder is HeaderViewHolder) {
            val item = items[position] as LobHeader
            if (item.title != null) holder.title.text = item.title
        } else if (holder is ChildViewHolder) {
            val item = items[position] as LobChild
            if (item.title != null) holder.title.text = item.title
            if (!item.url.isNullOrEmpty()) {
                holder.title.text =
                    Html.fromHtml("${item.title} <sup><small><font color='#e91e22' >${item.url}</font></small></sup>")
            }

            // Wraps the child's count, title, url, subtitle and params into a Hamburger, so the
            // listener handles child taps the same way as leaf top-level taps.
            val hamburger =
                Hamburger(
                    item.count,
                    item.title,
                    null,
                    item.url,
                    null,
                    item.subtitle,
                    item.params
                )
            holder.container.setOnClickListener {
                handleChildClick(this, hamburger, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Type 3 gets a child row, type 1 a top-level row, and every other type a header row.
        val view = when (viewType) {
            3 ->
                LayoutInflater.from(parent.context).inflate(R.layout.nav_layout_child, parent, false)
                    .run { ChildViewHolder(this) }

            1 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.nav_layout_list_item, parent, false)
                .run { ViewHolder(this) }

            else -> LayoutInflater.from(parent.context)
                .inflate(R.layout.nav_layout_header, parent, false).run { HeaderViewHolder(this) }
        }
        return view
    }

    /**
     * Flips isSelected before changing the list, so the arrow drawn on rebind matches the new
     * state.
     */
    private fun toggleItem(hamburger: Hamburger, position: Int) {
        if (hamburger.isSelected) {
            hamburger.isSelected = false
            collapseItem(position)
        } else {
            hamburger.isSelected = true
            expandItem(position)
        }
    }

    /**
     * Children go in at position+1, position+2 and so on, in order. For example, a row at 4 with
     * three children fills 5 to 7, and the old row 5 moves to 8.
     */
    private fun expandItem(position: Int) {

        when (items[position].type) {
            1 -> {
                val item = items[position] as Hamburger
                var i = position
                item.children?.forEach {
                    items.add(
                        ++i, LobChild(
                            it.name,
                            it.id,
                            it.applicationType,
                            it.description,
                            it.webViewConfig
                        )
                    )
                }

                // A full refresh is needed because every row after the insertion point shifts, and
                // their click listeners hold positions.
                notifyDataSetChanged()
            }
            3 -> notifyDataSetChanged()
        }
    }

    /**
     * Deletes rows after position until a type 1 or type 0 row or the end of the list is reached.
     * For example, with a row at 4 and children at 5 to 7, index 5 is removed three times, and it
     * stops when the old row 8 slides into 5.
     */
    private fun collapseItem(position: Int) {
        val item = items[position]
        var nextPosition = position + 1
        if (item.type == 1) {
            when (nextPosition) {
                // The row is last, so there is nothing below it to remove.
                items.size -> {
                }
                else -> {
                    while (nextPosition != items.size) {
                        if (items[nextPosition].type == 1 || items[nextPosition].type == 0) break
                        items.removeAt(nextPosition)
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Rows with children only toggle and never reach the listener; leaf rows go straight to
         * the listener.
         */
        private fun handleItemClick(
            item: Hamburger,
            adapter: HomeMenuAdapter,
            position: Int,
            view: View
        ) {
            if (!item.children.isNullOrEmpty()) {
                adapter.toggleItem(item, position)
            } else {
                adapter.listener(item)
            }
        }

        private fun handleChildClick(adapter: HomeMenuAdapter, hamburger: Hamburger, view: View) {
            adapter.listener(hamburger)
        }
    }
}
