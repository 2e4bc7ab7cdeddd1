/*
 * Holds one visitor feedback record sent as JSON: visit time, star rating, visitor and retailer
 * details and free-text feedback.
 */
package com.garnerex.retailer.feature.bcagent.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each property under its SerializedName key, so renaming a Kotlin property leaves the
 * JSON unchanged.
 */
data class AgentVisitorRequest(
    @SerializedName("createdTs")
    val dateTime: String,
    @SerializedName("starRating")
    val rating: Float,
    @SerializedName("nameVisitor")
    val visitorName: String,
    @SerializedName("organisation")
    val organization: String,
    @SerializedName("vistorDesignation")
    val visitorDegignation: String,
    @SerializedName("visitorMsisdn")
    val visitorMSISDN: String,
    @SerializedName("retailerMsisdn")
    val retailerMSISDN: String,
    @SerializedName("visitorEmployeeId")
    val visitorEmpoId: String,
    @SerializedName("othersEmployeeType")
    val others:String,
    @SerializedName("feedBack")
    val feedback: String
)
