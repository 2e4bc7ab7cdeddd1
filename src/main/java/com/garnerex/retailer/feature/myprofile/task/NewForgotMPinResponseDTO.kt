/*
 * The response wrapper's CommonResponseDTO payload is the nested ForgetMPinResponseDTO, whose
 * fields are all nullable, so callers must handle any field that is absent.
 */
package com.garnerex.retailer.feature.myprofile.task

import com.zalmevex.apblib.dto.CommonResponseDTO

class NewForgotMPinResponseDTO : CommonResponseDTO<NewForgotMPinResponseDTO.ForgetMPinResponseDTO>() {
    data class ForgetMPinResponseDTO(
        val code: String?,
        val errorCode: String?,
        val messageText: String?,
        val feSessionId: String?,
        val txnDateTime: String?,
        val customerId:String?
    )
}
