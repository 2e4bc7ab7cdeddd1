/*
 * Shows the home menu entries in a RecyclerView, one row per MenuItemVO, filled with the item's
 * title and drawable. Each view holder looks up its icon, title and card views once, when it is
 * created. Tapping the card turns the item's featureName into an AppFeature with
 * AppFeature.getFeatureFromId and hands it to the listener. The row count is the size of the list
 * passed to the constructor.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.MenuItemVO
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener

internal class HomeMenuAdapter(
    private val itemList: List<MenuItemVO>,
    private val menuItemClickListener: RecyclerOnItemClickListener
) :
    RecyclerView.Adapter<HomeMenuAdapter.MenuViewHolder>() {

    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These are nullable because findViewById returns null when the layout lacks the id, and
         * binding then just skips that view.
         */
        val icon: ImageView? = itemView.findViewById<ImageView>(R.id.L1)
        val title: TextView? = itemView.findViewById<TextView>(R.id.T6)
        private val card: CardView? = itemView.findViewById<CardView>(R.id.w0)

        init {
            // The position is read at click time, not captured here, so a recycled holder reports
            // the row it shows now; being inner gives access to itemList.
            card?.setOnClickListener {
                menuItemClickListener.onItemClick(
                    AppFeature.getFeatureFromId(itemList[adapterPosition].featureName)
                )
            }
        }
    }

    override fun onBindViewHolder(vh: MenuViewHolder, position: Int) {
        vh.title?.text = itemList[position].title
        vh.icon?.apply {
            this.setImageResource(itemList[position].drawableId)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MenuViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // supplies layout params.
        val v = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.V0, viewGroup,
            false
        )
        return MenuViewHolder(v)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
