/*
 * Holds one visitor feedback record read back from JSON, with the request's fields plus a record
 * id.
 */
package com.garnerex.retailer.feature.bcagent.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ from AgentVisitorRequest's for the same data, such as rating against
 * starRating, so each class keeps its own key set.
 */
data class AgentVisitorResult(

    @SerializedName("id")
    val id: String,
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("createdTs")
    val createTs: String,
    @SerializedName("visitorName")
    val visitorName: String,
    @SerializedName("organisation")
    val organization: String,
    @SerializedName("designation")
    val designation: String,
    @SerializedName("visitorMsisdn")
    val visitorMsisdn: String,
    @SerializedName("employeedId")
    val employeeId: String,
    @SerializedName("retMsisdn")
    val retmsisdn: String,
    @SerializedName("othersEmployeeType")
    val specifyOther: String,
    @SerializedName("feedBack")
    val feedback: String
)
