/*
 * Carries out HomeRouter navigation from the given Context. OTP validation and feature screens go
 * through AppRouter. Service request, change order and acquisition order start activities
 * directly, passing their input as Intent extras. SRActivity serves three flows (service request,
 * Zeeplex on Airtel, SR history), told apart only by the AppFeature stored under "keyFlow".
 */
package com.zalmevex.agilelab.bossdth.sdk.view.home

import android.content.Context
import android.content.Intent

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.router.AppRouter
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.SRActivity

internal class HomeRouterImpl(
    private val context: Context,
    private val appRouter: AppRouter,
) : HomeRouter {

    override fun navigateToOtpValidation() {
        appRouter.navigateFragment(
            AppFeature.OTP_VALIDATION_DURING_CHG_ORDER,
            null,
            NavigationStackAction.ADD_TO_TOP
        )
    }

    override fun navigateToServiceRequest() {
        val intent = Intent(context, SRActivity::class.java)
        intent.putExtra("keyFlow", AppFeature.SERVICE_REQUEST)
        context.startActivity(intent)
    }

    override fun navigateToChangeOrderWithAmount(rechargeAmount: String) {
        // Both entries to ChangeOrderActivity set just one extra each, either recharge_amount here
        // or dth_location_data below, so that activity must cope with either being absent.
        val intent = Intent(context, ChangeOrderActivity::class.java)
        intent.putExtra("recharge_amount", rechargeAmount)
        context.startActivity(intent)
    }

    override fun navigateToZeeplexOnAirtel() {
        val intent = Intent(context, SRActivity::class.java)
        intent.putExtra("keyFlow", AppFeature.ZEEPLEX_ON_AIRTEL)
        context.startActivity(intent)
    }

    override fun openFeature(fragmentFeature: AppFeature) {
        // The requested feature is not opened by itself; it is passed to AppRouter as the content
        // of the SINGLE host feature.
        appRouter.navigateToSingleWithFeature(AppFeature.SINGLE, fragmentFeature)
    }

    override fun navigateToCHGOrderActivity(data: LocationData?) {
        val intent = Intent(context, ChangeOrderActivity::class.java)
        // A null location is still put under the key, so the receiver reads null rather than a
        // value.
        intent.putExtra("dth_location_data", data)
        context.startActivity(intent)
    }

    override fun navigateToACQOrderActivity(accountQueryType: String, data: LocationData?) {
        val intent = Intent(context, OrderActivity::class.java)
        // The match is exact and case-sensitive: "RTN" gives true, while "rtn" or any other type
        // gives false.
        val isNewCustomer = accountQueryType == "RTN"
        intent.putExtra("dth_location_data", data)
        intent.putExtra("isNewCustomer", isNewCustomer)
        context.startActivity(intent)
    }

    override fun navigateToSrHistory() {
        val intent = Intent(context, SRActivity::class.java)
        intent.putExtra("keyFlow", AppFeature.SR_HISTORY)
        context.startActivity(intent)
    }
}
