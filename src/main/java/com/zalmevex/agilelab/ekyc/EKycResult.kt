/*
 * Callback contract that delivers an eKYC or authentication result, each as a nullable payload
 * with an integer code and a message.
 */
package com.zalmevex.agilelab.ekyc

import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData

interface EKycResult {

    fun onEkycResult(responseData: EkycResponseData?, code: Int, message: String?)

    fun onAuthResult(responseData: AuthResponseData?, code: Int, message: String?)

}
