/*
 * Declares the home screen's navigation targets on top of GenericRouter. Both order flows default
 * their location data to null, so callers may leave it out.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.home

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.view.GenericRouter

interface HomeRouter : GenericRouter {

    fun navigateToOtpValidation()
    fun navigateToServiceRequest()
    fun navigateToChangeOrderWithAmount(rechargeAmount: String)
    fun navigateToZeeplexOnAirtel()
    fun navigateToCHGOrderActivity(data: LocationData? = null)
    fun navigateToACQOrderActivity(accountQueryType: String, data: LocationData? = null)
    fun navigateToSrHistory()
}
