/*
 * Carries one page of Caf entries plus paging numbers.
 */
package com.zalmevex.reverification.enduserverification.model.inbox

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads the page count from the JSON key totalNoOfPages.
 */
@Parcelize
data class Result(
    val cafList: ArrayList<Caf?>? = null,
    val pageNumber: Int? = null,
    val pageSize: Int? = null,
    @SerializedName("totalNoOfPages")
    val totalNumberOfPages: Int? = null
) : Parcelable
