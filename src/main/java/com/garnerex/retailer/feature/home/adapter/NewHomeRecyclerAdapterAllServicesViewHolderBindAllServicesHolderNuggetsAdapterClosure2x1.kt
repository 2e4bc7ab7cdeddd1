/*
 * Handles a click on an all-services item layout by sending the item's product code and name, plus
 * the holder's section name, to the holder's view-all listener; the clicked view is ignored.
 */
package com.garnerex.retailer.feature.home.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.garnerex.retailer.feature.dashboardv2.home.model.UseCaseListData

internal class NewHomeRecyclerAdapterAllServicesViewHolderBindAllServicesHolderNuggetsAdapterClosure2x1(
    private val holder: NewHomeRecyclerAdapter.AllServicesViewHolder,
    private val item: UseCaseListData
) : (ConstraintLayout) -> Unit {
    override fun invoke(it: ConstraintLayout) {
        holder.homeViewAllClickListener.onItemClick(item.productCode,item.name,holder.sectionName)
    }

}
