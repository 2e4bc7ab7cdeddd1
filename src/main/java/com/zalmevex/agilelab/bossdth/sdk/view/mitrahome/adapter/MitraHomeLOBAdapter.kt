/*
 * Shows a vertical list of menu entries, each with an icon, a title and a divider, and turns a row
 * tap into a listener call. Binding falls back to a default icon and to the AppFeature name when a
 * row lacks its own. On a click, the row's featureName is resolved through AppFeature at that
 * moment.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.adapter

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

/*
 * @param clickListener will have the matching AppFeature as argument, or the feature id (String) if none matches
 */
class MitraHomeLOBAdapter(private val menuItems: List<MenuItemVO>?, private val clickListener: RecyclerOnItemClickListener,
) : RecyclerView.Adapter<MitraHomeLOBAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The !! cannot fail while menuItems is null, because getItemCount then returns 0 and no
        // row is bound.
        val menuItem = menuItems!![position]
        try {
            // A drawableId of 0 means the item has no icon. A resource call that throws also ends
            // with the default icon.
            if (menuItem.drawableId != 0)
                holder.iconView?.setImageResource(menuItem.drawableId)
            else
                holder.iconView?.setImageResource(R.drawable.f)
        } catch (e: Exception) {
            holder.iconView?.setImageResource(R.drawable.f)

        }
        // When title is null, featureName must be non-null because of the !!. The text then
        // becomes the matching AppFeature's featureName, or null if no feature matches.
        holder.titleView!!.text = if (menuItem.title != null)
            menuItem.title
        else
            AppFeature.getFeatureFromId(menuItem.featureName!!)?.featureName
        // Only the last row hides its divider. INVISIBLE keeps the row's height unchanged, unlike
        // GONE. For example, with 4 items only position 3 hides it.
        if (position == menuItems.size-1) {
            holder.divider!!.visibility = View.INVISIBLE
        } else {
            holder.divider!!.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): VH {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.Q0,
            parent, false
        )
        return VH(view)
    }

    override fun getItemCount(): Int {
        return menuItems?.size ?: 0
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container = itemView.findViewById<ConstraintLayout>(R.id.e)
        val iconView: ImageView? = itemView.findViewById(R.id.R1)
        val titleView: TextView? = itemView.findViewById(R.id.S6)
        val divider: View? = itemView.findViewById(R.id.L4)


        /**
         * The position is read at click time. For example, a featureName with no matching
         * AppFeature passes on the raw String.
         */
        private fun onItemClicked(view: View) {
            val featureId = AppFeature.getFeatureFromId(menuItems!![adapterPosition].featureName)
            clickListener.onItemClick(featureId ?: menuItems[adapterPosition].featureName)

        }

        /**
         * The listener is attached once per holder; the current row is found through
         * adapterPosition when the click happens.
         */
        init {
            container?.setOnClickListener {
                onItemClicked(it)
            }
        }

    }

}
