/*
 * Receives an eligibility check's outcome: a response object or an error message.
 */
package com.zalmevex.agilelab.ekyc.repo.model

interface BMDEligibilityFlowListener {
    fun onEligibilityResponse(response: BMDEligibilityResponse)
    fun onEligibilityErrorResponse(message: String)
}
