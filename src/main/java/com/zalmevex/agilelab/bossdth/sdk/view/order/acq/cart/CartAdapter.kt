/*
 * Lists OrderStepResult entries in two layouts, chosen per entry by isPlaceholderViewType.
 * getItemViewType picks the layout, and onBindViewHolder sets a placeholder's title or an item's
 * icon. Clicks in VH hand either the entry's newOrderFlow or its resultObject to the listener.
 * items, listener and resourceUtil are shared by binding and click code.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.orderstepresult.OrderStepResult
import com.zalmevex.agilelab.bossdth.sdk.utility.ResourceUtil
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener

class CartAdapter : RecyclerView.Adapter<CartAdapter.VH>() {

    private lateinit var resourceUtil: ResourceUtil

    private var items: List<OrderStepResult<*>?>? = null
    private var listener: RecyclerOnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                if (viewType == VIEW_TYPE_PLACEHOLDER) R.layout.S0
                else R.layout.R0,
                parent, false
            )
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Placeholder rows show stepActionName, but only when stepName is non-null; otherwise the
        // title is left as it is.
        when (getItemViewType(position)) {
            VIEW_TYPE_PLACEHOLDER -> {
                if (items!![position]!!.stepName != null)
                    holder.titleView!!.text = items!![position]!!.stepActionName
            }

            else -> {
                if (items!![position] == null) return
                // A drawable id of 0 is not a valid Android resource, so such entries leave the
                // icon unchanged.
                if (items!![position]!!.itemDrawableId != 0)
                    holder.iconView!!.setImageDrawable(
                        resourceUtil.getDrawable(
                            items!![position]!!.itemDrawableId
                        )
                    )
            }
        }
    }

    /**
     * With no list assigned, the adapter reports zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val item = items!![position]
        // Every entry must be non-null here, because the !! throws NullPointerException for a null
        // entry.
        return if (item!!.isPlaceholderViewType) VIEW_TYPE_PLACEHOLDER
        else VIEW_TYPE_ITEM
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These are nullable because findViewById returns null when the inflated layout lacks that
         * id. The calls below use ?. for that reason.
         */
        val iconView: ImageView?
        val titleView: TextView?
        private val cardView: CardView?
        private val actionView: ImageView?

        init {
            iconView = itemView.findViewById(R.id.M1)
            titleView = itemView.findViewById(R.id.Y7)
            cardView = itemView.findViewById(R.id.o2)
            actionView = itemView.findViewById(R.id.J1)

            //click listener on card view for new cart step view
            cardView?.setOnClickListener { handleActionClick() }

            //click listener on the action view inside the card.
            actionView?.setOnClickListener { handleItemClick() }
        }

        /**
         * Runs when the action view is tapped and passes the entry's resultObject to the listener,
         * which must be set.
         */
        private fun handleItemClick() {
            listener!!.onItemClick(items!![adapterPosition]!!.resultObject)
        }

        /**
         * Runs when the card is tapped. Only placeholder entries forward their newOrderFlow, and
         * taps on item cards do nothing.
         */
        private fun handleActionClick() {
            if (items!![adapterPosition]!!.isPlaceholderViewType)
                listener!!.onItemClick(items!![adapterPosition]!!.newOrderFlow)
        }
    }

    companion object {
        /**
         * For example, type 0 makes onCreateViewHolder inflate S0 and type 1 inflate R0.
         */
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_PLACEHOLDER = 0
    }
}
