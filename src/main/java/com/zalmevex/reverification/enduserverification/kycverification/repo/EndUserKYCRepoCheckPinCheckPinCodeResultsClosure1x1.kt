/*
 * Wraps the pin code lookup as a suspend function object that picks one of two Orion service
 * endpoints and passes the same map and request to either one.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import retrofit2.Response

internal class EndUserKYCRepoCheckPinCheckPinCodeResultsClosure1x1(
    private val repo: EndUserKYCRepo,
    private val map: HashMap<String, String>,
    private val request: PinCodeRequest
) : suspend () -> Response<PincodeWrapper> {
    override suspend operator fun invoke(): Response<PincodeWrapper> {
        // The SDK flag selects which pin code endpoint is called
        return if (KycReverificationSDK.isSandbox == true) {
            repo.networkClient.getOrionService(map)!!.checkPinV2(map, request)
        } else {
            repo.networkClient.getOrionService(map)!!.checkPin(map, request)
        }
    }
}
