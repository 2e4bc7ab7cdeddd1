package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

/**
 * Reply of the AFT eligibility check; callers read only its inherited meta block.
 */
class CheckEligibilityResponse : CommonResponseDTO<CheckEligibilityResponse>()
