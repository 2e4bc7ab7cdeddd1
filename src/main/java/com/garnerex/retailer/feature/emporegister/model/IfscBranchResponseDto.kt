/*
 * Extends GenericResponseDTO with a non-null list of BranchResponse items read from the data key.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.zalmevex.apblib.dto.GenericResponseDTO
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class IfscBranchResponseDto(
    @SerializedName("data") val data: ArrayList<BranchResponse>,
) :GenericResponseDTO()
