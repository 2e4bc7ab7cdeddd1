/*
 * Implements SRRepository on top of BaseRepository, so every call ends in executeRequest and comes
 * back as an Observable of BaseResponse tagged with a NetworkTaskType. Lookups send their
 * arguments as they are. Slot booking and general service requests first go through
 * encryptRequest, and only the data of its result is passed to the API.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.SlotBookingRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.GeneralServiceRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.SRRepository
import io.reactivex.Observable

class SRRepositoryImpl : BaseRepository(), SRRepository {

    override fun fetchServiceRequests(
        pinCode: String,
        taskType: String,
        stbType: String
    ): Observable<BaseResponse<*>> {
        // The three filters go out unencrypted in a string-keyed HashMap, which keeps no key
        // order.
        val request = HashMap<String, Any>()
        request["pinCode"] = pinCode
        request["taskType"] = taskType
        request["stbType"] = stbType
        return executeRequest(
            apiService.fetchSlotBookings(request),
            NetworkTaskType.FETCH_SLOT_BOOKING
        )
    }

    override fun bookServiceSlot(request: SlotBookingRequest): Observable<BaseResponse<*>> {
        // flatMap defers the API call until encryptRequest emits, so an error there ends the
        // stream before apiService.bookSlot is ever invoked.
        return encryptRequest(request).flatMap { encryptedPayload ->
            executeRequest(
                apiService.bookSlot(encryptedPayload.data),
                NetworkTaskType.BOOK_SLOT_CALL
            )
        }
    }

    override fun submitGeneralServiceRequest(
        accountId: String,
        circle: String,
        generalServiceRequest: GeneralServiceRequest,
        hdUpgrade: String,
        lapuNumber: String,
        siNumber: String
    ): Observable<BaseResponse<*>> {
        // The body is filled field by field with apply, and hdUpgrade is the only argument that is
        // converted: "YES" or "yes" becomes true, while "Y" or "No" becomes false.
        val serviceRequest = ServiceRequest().apply {
            this.accountId = accountId
            this.circle = circle
            this.generalServiceRequest = generalServiceRequest
            // The caller's "Yes" or "No" goes out as true or false
            this.hdUpgrade = hdUpgrade.equals("Yes", ignoreCase = true)
            this.lapuNumber = lapuNumber
            this.siNumber = siNumber
        }
        // This follows the same encrypt-then-send chain as bookServiceSlot, so only the data of
        // the encryptRequest result reaches submitServiceRequest.
        return encryptRequest(serviceRequest).flatMap { encryptedPayload ->
            executeRequest(
                apiService.submitServiceRequest(encryptedPayload.data),
                NetworkTaskType.PROVISION_SERVICE_REQUEST
            )
        }
    }

    override fun fetchServiceRequest(siNumber: String): Observable<BaseResponse<*>> {
        // siNumber goes straight to fetchServiceHistory without encryption, and the call is tagged
        // PROVISION_SERVICE_REQUEST, the same task type as submission.
        return executeRequest(
            apiService.fetchServiceHistory(siNumber),
            NetworkTaskType.PROVISION_SERVICE_REQUEST
        )
    }
}
