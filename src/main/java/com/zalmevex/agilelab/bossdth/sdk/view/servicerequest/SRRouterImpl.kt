/*
 * Routes the service request flows. It opens customer account selection with flags chosen by
 * feature, and then acts on the selected account's status and feature. Only ACTIVE or SUSPENDED
 * accounts move on to a change order, a service request or service request history; any other
 * status only shows a toast. The loading, retry, state and options callbacks do nothing here.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.router.AppRouter
import com.zalmevex.agilelab.bossdth.sdk.router.SRRouter
import com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.selection.CustomerAccountSelectionFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity

@SuppressLint("CheckResult")
class SRRouterImpl(
    private val context: Context,
    private val appRouter: AppRouter
) : SRRouter {

    /**
     * Account selection gets no new-account or new-instance placeholders and allows suspended
     * instances, plus one flag for the matching feature.
     */
    override fun openAccountSelection(containerId: Int, selectedAppFeature: AppFeature){
        val bundle = Bundle()
        bundle.putBoolean(
            "isNewAccountPlaceholderRequired",
            false
        )
        bundle.putBoolean(
            "isNewServiceInstancePlaceholderRequired",
            false
        )
        bundle.putBoolean(
            "allowSuspendedSis",
            true)
        // Compares feature names as strings, and any feature not listed adds no flow flag.
        when(selectedAppFeature.featureName){
            //CHG
            AppFeature.ZEEPLEX_ON_AIRTEL.featureName -> {
                bundle.putBoolean(
                    "isZeeplexFlow",
                    true)
            }
            AppFeature.SERVICE_REQUEST.featureName -> {
                bundle.putBoolean(
                    "isSRFlow",
                    true)
            }
            AppFeature.SR_HISTORY.featureName -> {
                bundle.putBoolean(
                    "isSRHistoryFlow",
                    true)
            }
        }
        // Adds the screen at the origin of the container's stack, and the cast that follows throws
        // if another fragment type is returned.
        val fragment =
            appRouter.navigateToContainer(AppFeature.ACCOUNT_SELECT, containerId, bundle, NavigationStackAction.ADD_TO_ORIGIN)
        // The opened screen is expected to be the account selection fragment
        fragment as CustomerAccountSelectionFragment
    }

    /**
     * These callbacks from the selection screen are deliberately empty in this router.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onRetry() {
    }

    override fun onStateChanged(isActive: Boolean, isVisible: Boolean) {
    }

    override fun onOptionsChanged(isEnabled: Boolean, isVisible: Boolean) {
    }

    override fun onAccountSelected(
        customerAccountSi: CustomerAccountSi,
        selectedAppFeature: AppFeature
    ) {
        // For example, a status other than ACTIVE or SUSPENDED shows "SI is " followed by that
        // status and opens nothing.
        when(customerAccountSi.status){
            "ACTIVE", "SUSPENDED" -> {
                // Features other than the three listed are ignored even for an active account.
                when(selectedAppFeature){
                    //chg
                    AppFeature.ZEEPLEX_ON_AIRTEL -> openZeeplexOrder(customerAccountSi)
                    AppFeature.SERVICE_REQUEST -> openServiceRequest(customerAccountSi)
                    AppFeature.SR_HISTORY -> openSrHistory()
                    else -> {}
                }
            }

            else -> {
                Toast.makeText(context, "SI is ${customerAccountSi.status}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Passes only the siId to ChangeOrderActivity and then finishes the host; the cast throws if
     * the context is not an SRActivity.
     */
    private fun openZeeplexOrder(si: CustomerAccountSi) {
        val backIntent = Intent(context, ChangeOrderActivity::class.java)
        backIntent.putExtra("is_from_zeeplex_flow", true)
        backIntent.putExtra("selected_si_for_movie", si.siId)
        context.startActivity(backIntent)
        (context as SRActivity).finish()
    }

    /**
     * Pushes the service request screen on top, with the selected account passed as a serializable
     * extra.
     */
    fun openServiceRequest(customerAccountSi: CustomerAccountSi) {
        val bundle = Bundle()
        bundle.putSerializable("customerAccountSi", customerAccountSi)
        appRouter.navigateFragment(AppFeature.SERVICE_REQUEST, bundle, NavigationStackAction.ADD_TO_TOP)
    }

    fun openSrHistory() {
        // History needs no account data, so no bundle is passed.
        appRouter.navigateFragment(AppFeature.SR_HISTORY, null, NavigationStackAction.ADD_TO_TOP)
    }
}
