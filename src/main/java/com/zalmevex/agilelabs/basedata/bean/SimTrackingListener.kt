/*
 * Callback contract: implementers receive each SimTrackingResponse handed to onSimTrackResponse.
 */
package com.zalmevex.agilelabs.basedata.bean

interface SimTrackingListener {
    fun onSimTrackResponse(response: SimTrackingResponse)
}
