/*
 * Click handler for a growth widget item layout that forwards the item's product code and name,
 * together with the holder's section name, to the holder's view-all listener and ignores the
 * clicked view.
 */
package com.garnerex.retailer.feature.home.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.garnerex.retailer.feature.dashboardv2.home.model.UseCaseListData

internal class NewHomeRecyclerAdapterHomeGrowthWidgetViewHolderBindGrowthWidgetHolderGrowthWidgetAdapterClosure1x2x3(
    private val holder: NewHomeRecyclerAdapter.HomeGrowthWidgetViewHolder,
    private val item: UseCaseListData
) : (ConstraintLayout) -> Unit {
    override fun invoke(it: ConstraintLayout) {
        holder.homeViewAllClickListener.onItemClick(item.productCode,item.name,holder.sectionName)
    }

}
