package com.garnerex.retailer.feature.bcagent.model

import com.zalmevex.apblib.dto.CommonResponseDTO

/**
 * Extends CommonResponseDTO with itself as the type argument and adds no members.
 */
class BCAgentSubmitResponse : CommonResponseDTO<BCAgentSubmitResponse>()
