/*
 * Click handler for a nuggets item's LinearLayoutCompat that sends the item's product code and
 * name, plus the holder's section name, to the holder's view-all listener; the clicked view is
 * unused.
 */
package com.garnerex.retailer.feature.home.adapter

import androidx.appcompat.widget.LinearLayoutCompat
import com.garnerex.retailer.feature.dashboardv2.home.model.UseCaseListData

internal class NewHomeRecyclerAdapterNuggetsViewHolderBindNuggetsHolderNuggetsAdapterClosure2x2(
    private val holder: NewHomeRecyclerAdapter.NuggetsViewHolder,
    private val item: UseCaseListData
) : (LinearLayoutCompat) -> Unit {
    override fun invoke(it: LinearLayoutCompat) {
        holder.homeViewAllClickListener.onItemClick(item.productCode,item.name,holder.sectionName)
    }

}
