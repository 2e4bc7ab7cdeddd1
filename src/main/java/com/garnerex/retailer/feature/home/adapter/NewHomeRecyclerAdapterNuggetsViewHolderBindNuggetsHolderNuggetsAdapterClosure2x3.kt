/*
 * Click handler for a nuggets image view that asks the holder's view-all listener to update the
 * balance, passing no item data.
 */
package com.garnerex.retailer.feature.home.adapter

import androidx.appcompat.widget.AppCompatImageView

internal class NewHomeRecyclerAdapterNuggetsViewHolderBindNuggetsHolderNuggetsAdapterClosure2x3(
    private val holder: NewHomeRecyclerAdapter.NuggetsViewHolder
) : (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        holder.homeViewAllClickListener.onClickUpdateBalance()
    }

}
