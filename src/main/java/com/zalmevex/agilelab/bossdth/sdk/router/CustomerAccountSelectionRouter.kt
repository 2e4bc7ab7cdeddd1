package com.zalmevex.agilelab.bossdth.sdk.router

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi

/**
 * Navigation callbacks for choosing a customer account; the two flags carry whether the flow
 * creates a service request or a churn request.
 */
interface CustomerAccountSelectionRouter {
    fun openAccountFlow(isCreateSR: Boolean, isChurnSR: Boolean)
    fun showAccountDetails(isCreateSR: Boolean, isChurnSR: Boolean)
    fun onAccountSelected(subscriberInfo: CustomerAccountSi, feature: AppFeature)
    fun navigateBack()
    fun showLoading(show: Boolean)
}
