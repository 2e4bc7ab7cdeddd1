/*
 * Wraps a send-money cash-pickup response and derives success from its MPIN flags and data.
 */
package com.zalmevex.apblib.cms.event

import com.zalmevex.apblib.cms.response.SendMoneyCashPickUpResponseK

class SendMoneyCashPickupEventK(var response: SendMoneyCashPickUpResponseK) {

    fun isSuccess():Boolean{

        // Either flag short-circuits to false first; otherwise a null responseDTO throws
        // NullPointerException.
        return !(response.isWrongMpin || response.isLastMPINAttemptLeft) && (response.responseDTO!!.data != null)
    }
}
