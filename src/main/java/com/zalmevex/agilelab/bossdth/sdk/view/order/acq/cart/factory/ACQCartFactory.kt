package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.factory

import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.ACQCartFragment

/**
 * Builds the acquisition cart; the activity must be an OrderActivity, whose search bar is hidden
 * while the cart shows.
 */
class ACQCartFactory(private val activity: AppCompatActivity) {

    fun createFragment(): ACQCartFragment {
        (activity as OrderActivity).setSearchVisible(false)
        return ACQCartFragment()
    }
}
