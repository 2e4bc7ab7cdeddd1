/*
 * Consent-save reply: the common response fields plus a successful flag that may be null.
 */
package com.zalmevex.apblib.onboarding.response

import com.zalmevex.apblib.dto.CommonResponseDTO

data class OnBoardSaveConsentResponse(
    val successful : Boolean?
) : CommonResponseDTO<Any>()
