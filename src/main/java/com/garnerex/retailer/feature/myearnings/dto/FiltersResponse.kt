/*
 * Typed response whose payload, given to CommonResponseDTO, is the list of category names read
 * from JSON.
 */
package com.garnerex.retailer.feature.myearnings.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class FiltersResponse : CommonResponseDTO<FiltersResponse.DataDTO>() {
    /**
     * Gson fills categoriesList from the "categoriesList" key as a java.util.ArrayList of plain
     * strings.
     */
    data class DataDTO(
        @SerializedName("categoriesList")
        val categoriesList: ArrayList<String>
    )
}
