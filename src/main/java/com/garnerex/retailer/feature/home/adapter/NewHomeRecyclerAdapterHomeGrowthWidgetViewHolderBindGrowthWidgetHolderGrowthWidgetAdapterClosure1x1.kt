/*
 * Inflates the growth widget item binding from an inflater, optional parent and attach flag, as a
 * function object usable wherever a binding factory of that shape is expected.
 */
package com.garnerex.retailer.feature.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalmevex.apblib.databinding.ItemGrowthWidgetBinding

internal object NewHomeRecyclerAdapterHomeGrowthWidgetViewHolderBindGrowthWidgetHolderGrowthWidgetAdapterClosure1x1 : (LayoutInflater, ViewGroup?, Boolean) -> ItemGrowthWidgetBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, isAttached: Boolean): ItemGrowthWidgetBinding =
        ItemGrowthWidgetBinding.inflate(inflater,viewGroup,isAttached)

}
