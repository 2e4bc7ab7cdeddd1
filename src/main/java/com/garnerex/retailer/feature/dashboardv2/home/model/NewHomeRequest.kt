/*
 * Gson request body that carries only the page id, under the key pageId.
 */
package com.garnerex.retailer.feature.dashboardv2.home.model

import com.google.gson.annotations.SerializedName

data class NewHomeRequest (
    @SerializedName("pageId")
    val pageId: String)
