/*
 * Declares an interface whose methods start screens from an Activity or FragmentActivity, return
 * an Intent, run an eligibility check, accept a repush response, read a nullable saved address
 * list and submit address fields.
 */
package com.zalmevex.reverification.communicator

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.model.AddressBeanList

interface ReverificationModuleCommunicator {
    fun openReverificationFlow(activity: FragmentActivity)

    /**
     * Returns the Intent without starting it, so launching it is left to the caller.
     */
    fun getReverificationIntent(
        activity: FragmentActivity,
        onBoardingFlowInput: Boolean
    ): Intent
    
    /**
     * Returns nothing, so the result reaches the caller only through the listener.
     */
    fun startEligibilityFlow(
        activity: FragmentActivity,
        deviceDetail: BMDDeviceDetail,
        listener: BMDEligibilityFlowListener
    )
    fun handleRepushResponse(data: RepushResponseData)
    /**
     * Nullable, so callers must handle the case where no saved list is returned.
     */
    fun getSavedAddressList(): AddressBeanList?
    fun submitAddressDetails(
        mobileNumber: String,
        customerName: String,
        cafNumber: String,
        interactionId: String,
        latitude: Double,
        longitude: Double,
        posName: String,
        posAgentName: String,
        agentLapuNumber: String,
        posStreetAddress: String
    )
    fun launchReverification(activity: FragmentActivity)
    /**
     * Takes a plain Activity, not a FragmentActivity, and picks what to open by the name string.
     */
    fun openModule(
        activity: Activity,
        name: String
    )
}
