/*
 * Inflates the trishul nuggets item binding from an inflater, optional parent and attach flag, as
 * a function object matching a three-argument binding factory.
 */
package com.garnerex.retailer.feature.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalmevex.apblib.databinding.ItemTrishulNuggetsBinding

internal object NewHomeRecyclerAdapterTrishulNuggetsViewHolderBindtrishulNuggetsHolderNuggetsAdapterClosure : (LayoutInflater, ViewGroup?, Boolean) -> ItemTrishulNuggetsBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, isAttached: Boolean): ItemTrishulNuggetsBinding =
        ItemTrishulNuggetsBinding.inflate(inflater,viewGroup,isAttached)

}
