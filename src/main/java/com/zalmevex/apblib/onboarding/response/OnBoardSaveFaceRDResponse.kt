/*
 * Face-save reply with only the common response fields and Any as its data type.
 */
package com.zalmevex.apblib.onboarding.response

import com.zalmevex.apblib.dto.CommonResponseDTO

class OnBoardSaveFaceRDResponse : CommonResponseDTO<Any>()
