/*
 * A stateless singleton with the shape of an RxJava error-to-item mapper. It replaces any failure
 * with a fixed "no offer" response.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.SegmentedOfferData
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus

/**
 * Turns an error into a successful response carrying no segmented offers.
 */
internal object CustomerAccountUseCaseGetCustomerAccountsAndSegmentedOffersIfAnyClosure : (Throwable) -> BaseResponse<*> {
    /**
     * The throwable is ignored, so every error gives the same response. A new object is built on
     * each call, stamped with the current time.
     */
    override fun invoke(it: Throwable): BaseResponse<*> {
        val fallbackResponse = BaseResponse<SegmentedOfferData>()
        fallbackResponse.responseStatus = ApiResponseStatus.SUCCESS
        // The response status stays SUCCESS, so this code is the only field that tells the
        // fallback apart.
        fallbackResponse.status = 5162
        fallbackResponse.metadata = null
        fallbackResponse.message = "No offer found!"
        fallbackResponse.currentTime = System.currentTimeMillis()

        val segmentedOfferData = SegmentedOfferData()
        // The list is null, not empty, so readers must null-check it.
        segmentedOfferData.segmentedOffers = null
        fallbackResponse.data = segmentedOfferData
        return fallbackResponse
    }
}
