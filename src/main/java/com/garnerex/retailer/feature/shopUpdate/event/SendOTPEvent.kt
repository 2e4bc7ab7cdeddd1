/*
 * Holds a SendOTPResponse in a mutable field that its single constructor fills.
 */
package com.garnerex.retailer.feature.shopUpdate.event

import com.garnerex.retailer.feature.shopUpdate.modal.SendOTPResponse

class SendOTPEvent {

    var response: SendOTPResponse

    constructor(response: SendOTPResponse) {
        this.response = response
    }
}
