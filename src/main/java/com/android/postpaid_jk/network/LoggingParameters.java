/*
 * Serializable Gson model holding flow type, sub-flow type, interaction id and msisdn under
 * matching JSON names. It has no accessors, so only reflection reaches these private fields.
 */
package com.android.postpaid_jk.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoggingParameters implements Serializable {

    @SerializedName("flowType")
    @Expose
    private String flowType;
    @SerializedName("interactionId")
    @Expose
    private String interactionId;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("subflowType")
    @Expose
    private String subflowType;

}
