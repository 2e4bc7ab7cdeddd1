/*
 * Receives the homes web-request callbacks and turns each response into a call on the bound view.
 * The view passed to the constructor is the only shared state. Each callback first dismisses the
 * progress dialog on the view's activity, then dispatches on the request config. A plan response
 * becomes a SelectedMyPlanBean or null. An order response reaches the view with its sub-orders
 * sorted by lob. Failures and unknown configs become error messages.
 */
package com.android.postpaid_jk.homes.presenter.impl

import com.android.postpaid_jk.beans.MyPlanBoosterBean
import com.android.postpaid_jk.beans.MyPlanFreebieBean
import com.android.postpaid_jk.beans.SelectedMyPlanBean
import com.android.postpaid_jk.homes.model.HomesOrderResponse
import com.android.postpaid_jk.homes.model.HomesPlanResponse
import com.android.postpaid_jk.homes.model.SubOrderList
import com.android.postpaid_jk.homes.presenter.HomesPresenter
import com.android.postpaid_jk.network.IWebServiceListener
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils

class HomesPresenterImpl : HomesPresenter, IWebServiceListener {

    private lateinit var view: HomesPresenter.View

    constructor(view: HomesPresenter.View) {
        this.view = view
    }

    override fun onWebServiceSuccess(requestConfig: RequestConfig?, data: Any?) {
        // Dismissed before dispatch, so the dialog closes even when the request config matches no
        // branch.
        CoreProgressDialogUtils.dismissProgressDialog(view.getActivity())
        when (requestConfig) {

            RequestConfig.HOMES_FETCH_PLAN -> {
                val response = data as HomesPlanResponse?
                if (response?.successResponse != null) {
                    val cache = response.successResponse
                    val freebies = cache?.freebies
                    val boosters = cache?.boosters
                    // Freebies keep the server's selectedCount, while every booster starts
                    // unselected.
                    val boosterSelected = HashMap<MyPlanBoosterBean, Boolean>()
                    val freebieQuantity = HashMap<MyPlanFreebieBean, Int>()
                    if (freebies != null) {
                        for (freebie in freebies) {
                            freebieQuantity.put(freebie, freebie.selectedCount)
                        }
                    }
                    if (boosters != null) {
                        for (booster in boosters) {
                            boosterSelected.put(booster, false)
                        }
                    }
                    view.showSelectedPlan(
                        SelectedMyPlanBean(
                            cache?.billPlan,
                            freebieQuantity,
                            boosterSelected
                        )
                    )
                } else {
                    view.showSelectedPlan(null)
                }
            }

            RequestConfig.HOMES_FETCH_ORDER -> {
                val response = data as HomesOrderResponse?
                if (response?.status?.code == "200") {
                    val orderDetails = response?.result
                    if (orderDetails != null) {
                        val list = orderDetails.subOrderList
                        // A null sub-order list stays null; otherwise it is replaced by a
                        // case-insensitive ordering on lob.
                        val sortedList = list?.sortedWith(Comparator { r1, r2 -> compareByName(r1, r2) })
                        orderDetails.subOrderList = sortedList
                        view.showOrderDetails(orderDetails)
                    }
                } else {
                    view.showError(response?.status?.message ?: "Something went wrong! Please try again later")
                }
            }

            else -> {
                view.showError("Something went wrong! Please try again later")
            }

        }
    }

    override fun onWebServiceFailed(requestConfig: RequestConfig?, errorCode: String?, errorMsg: String?) {
        CoreProgressDialogUtils.dismissProgressDialog(view.getActivity())
        view.showError(errorMsg ?: "Something went wrong! Please try again later")
        // A failed plan fetch also pushes a null plan, the same call made when a success response
        // has no successResponse.
        if (RequestConfig.HOMES_FETCH_PLAN == requestConfig) {
            view.showSelectedPlan(null)
        }
    }

    /**
     * An entry whose lob is null compares equal to anything, and a null right lob counts as an
     * empty string. For example, "Fiber" against null compares "Fiber" with "" and gives a
     * positive result.
     */
    private fun compareByName(left: SubOrderList, right: SubOrderList?) = if (left.lob != null) {
        val rightTitle = right?.lob ?: ""
        left.lob!!.compareTo(rightTitle, ignoreCase = true)
    } else {
        0
    }

}
