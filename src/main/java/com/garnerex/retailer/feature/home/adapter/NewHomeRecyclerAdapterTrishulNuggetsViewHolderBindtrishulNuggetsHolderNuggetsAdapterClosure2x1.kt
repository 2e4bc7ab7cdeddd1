/*
 * Click handler for a trishul nuggets item card that forwards the item's product code and name,
 * plus the holder's section name, to the holder's view-all listener.
 */
package com.garnerex.retailer.feature.home.adapter

import androidx.cardview.widget.CardView
import com.garnerex.retailer.feature.dashboardv2.home.model.UseCaseListData

internal class NewHomeRecyclerAdapterTrishulNuggetsViewHolderBindtrishulNuggetsHolderNuggetsAdapterClosure2x1(
    private val holder: NewHomeRecyclerAdapter.TrishulNuggetsViewHolder,
    private val item: UseCaseListData
) : (CardView) -> Unit {
    override fun invoke(it: CardView) {
        holder.homeViewAllClickListener.onItemClick(item.productCode,item.name,holder.sectionName)
    }

}
