package com.zalmevex.agilelabs.obtevio.homemenu.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * POJO for the dthLobFeatures array elements
 */
data class DTHLobFeature(
    @SerializedName("propertyName")
    @Expose
    val propertyName: String?,

    @SerializedName("featureName")
    @Expose
    val featureName: String?,

    @SerializedName("agentAccess")
    @Expose
    val agentAccess: Boolean?,

    @SerializedName("featureDescription")
    @Expose
    val featureDescription: String?,

    @SerializedName("featureType")
    @Expose
    val featureType: String?,

    @SerializedName("featureOrder")
    @Expose
    val featureOrder: Int?,

    @SerializedName("circleId")
    @Expose
    val circleId: String?,

    @SerializedName("status")
    @Expose
    val status: Int?,

    @SerializedName("icName")
    @Expose
    val icName: String?,

    @SerializedName("metaData")
    @Expose
    val metaData: java.util.HashMap<String, String>?
) : BaseResponseVO()
