/*
 * Wraps a SendMoneyResponse and reports success only when neither MPIN flag is set and data
 * exists.
 */
package com.zalmevex.apblib.cms.event

import com.zalmevex.apblib.cms.response.SendMoneyResponse

class SendMoneyCmsEvent(var response: SendMoneyResponse) {

    fun isSuccess():Boolean{

        // A set flag returns false before responseDTO!! runs; with both clear, a null responseDTO
        // throws.
        return !(response.isWrongMpin || response.isLastMPINAttemptLeft) && (response.responseDTO!!.data != null)
    }
}
