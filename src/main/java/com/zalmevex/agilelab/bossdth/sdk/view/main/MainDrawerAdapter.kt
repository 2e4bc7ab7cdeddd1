/*
 * Shows a list of menu items as rows in a RecyclerView drawer. Each row is inflated from the
 * drawer item layout and shows the item's icon, or a default icon, with its title. Tapping a row
 * turns the item's featureName into an AppFeature and passes it to the click listener.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.MenuItemVO
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener

internal class MainDrawerAdapter(
    private val menuItems: List<MenuItemVO>?,
    private val itemClickListener: RecyclerOnItemClickListener,
) : RecyclerView.Adapter<MainDrawerAdapter.VH>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(viewGroup.context)
        // The row is not attached here because the RecyclerView adds it to the parent itself.
        val view = inflater.inflate(
            R.layout.item_main_drawer_menu,
            viewGroup, false
        )
        return VH(view)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        // The list is assumed non-null here. A null list gives a count of zero, so no rows are
        // bound.
        val menuItem = menuItems!![position]
        // Fall back to the default icon when the item has no drawable
        if (menuItem.drawableId != 0) {
            vh.iconView!!.setImageResource(menuItem.drawableId)
        } else {
            vh.iconView!!.setImageResource(R.drawable.ic_menu_default)
        }
        vh.titleView!!.text = menuItem.title
    }

    /**
     * A null list gives an empty drawer.
     */
    override fun getItemCount(): Int = menuItems?.size ?: 0

    internal inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        private val itemLayout = view.findViewById<ConstraintLayout>(R.id.cl_menu_item)

        val iconView = view.findViewById<ImageView>(R.id.iv_menu_icon)
        val titleView = view.findViewById<TextView>(R.id.tv_menu_title)

        init {
            // The listener is set on the whole row layout. A row without that layout gets no click
            // handling.
            itemLayout?.setOnClickListener {
                onItemClicked(
                    this
                )
            }
        }

        /**
         * Reads the item at the holder's current adapter position, so the lookup still matches
         * after the list shifts.
         */
        private fun onItemClicked(vh: VH) {
            itemClickListener.onItemClick(
                AppFeature.getFeatureFromId(menuItems!![vh.adapterPosition].featureName)
            )
        }
    }
}
