/*
 * Inflates the nuggets item binding by passing the inflater, optional parent and attach flag
 * straight to its inflate method, as a three-argument function object.
 */
package com.garnerex.retailer.feature.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalmevex.apblib.databinding.ItemNuggetsBinding

internal object NewHomeRecyclerAdapterNuggetsViewHolderBindNuggetsHolderNuggetsAdapterClosure : (LayoutInflater, ViewGroup?, Boolean) -> ItemNuggetsBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, isAttached: Boolean): ItemNuggetsBinding =
        ItemNuggetsBinding.inflate(inflater,viewGroup,isAttached)

}
