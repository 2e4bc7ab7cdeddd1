package com.zalmevex.agilelab.bossdth.sdk.router

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi

/**
 * Navigation callback for choosing a customer account: the chosen SI and the feature the
 * selection was opened for.
 */
interface CustomerAccountSelectionRouter {
    fun onAccountSelected(subscriberInfo: CustomerAccountSi, feature: AppFeature)
}
