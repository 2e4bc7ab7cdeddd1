/*
 * Wraps a pin-code check as a suspending function with no arguments. On each invoke it reads the
 * sandbox flag and sends the captured request to one of two Orion endpoints.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import retrofit2.Response

internal class ReverificationRepositoryCheckPinCheckPinCodeResultsClosure1x1(
    private val repository: ReverificationRepository,
    private val headers: HashMap<String,String>,
    private val request: PinCodeRequest
) : suspend () -> Response<PincodeWrapper> {
    override suspend fun invoke(): Response<PincodeWrapper> {
        // Only an exact true picks checkPinV2; false, or null if the flag is nullable, goes to
        // checkPin.
        if (KycReverificationSDK.isSandbox == true){
            return repository.networkClient.getOrionService(headers)!!.checkPinV2(headers,request)
        }else{
            // Both branches send the same headers and request, so only the endpoint differs
            // between modes.
            return repository.networkClient.getOrionService(headers)!!.checkPin(headers,request)
        }
    }
}
