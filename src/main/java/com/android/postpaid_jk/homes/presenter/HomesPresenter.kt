/*
 * Declares the contract a homes screen must meet to receive plan, order details and errors, plus
 * the activity used for progress dialogs.
 */
package com.android.postpaid_jk.homes.presenter

import android.app.Activity
import com.android.postpaid_jk.beans.SelectedMyPlanBean
import com.android.postpaid_jk.homes.model.HomesOrderDetails

interface HomesPresenter {

    interface View {

        fun showError(message: String?)

        fun showSelectedPlan(selectedPlan: SelectedMyPlanBean?)

        fun showOrderDetails(orderDetails: HomesOrderDetails)

        fun getActivity() : Activity

    }

}
