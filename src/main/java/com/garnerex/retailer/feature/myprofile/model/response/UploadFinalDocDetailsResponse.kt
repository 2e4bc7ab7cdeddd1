/*
 * Declares a response type with no fields of its own, passing itself as the type argument.
 */
package com.garnerex.retailer.feature.myprofile.model.response

import com.zalmevex.apblib.dto.CommonResponseDTO

class UploadFinalDocDetailsResponse : CommonResponseDTO<UploadFinalDocDetailsResponse>()
