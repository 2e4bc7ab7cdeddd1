/*
 * Inflates the all-services item binding from the given inflater, optional parent and attach flag,
 * as a function object usable wherever a three-argument binding factory is expected.
 */
package com.garnerex.retailer.feature.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalmevex.apblib.databinding.ItemAllServicesBinding

internal object NewHomeRecyclerAdapterAllServicesViewHolderBindAllServicesHolderNuggetsAdapterClosure : (LayoutInflater, ViewGroup?, Boolean) -> ItemAllServicesBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, isAttached: Boolean): ItemAllServicesBinding =
        ItemAllServicesBinding.inflate(inflater,viewGroup,isAttached)

}
