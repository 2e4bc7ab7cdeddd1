/*
 * Carries a plan selection: a bill plan with optional freebies and boosters, reusing the shared
 * plan beans. The flowType field is private and unread here.
 */
package com.android.postpaid_jk.homes.model

import com.android.postpaid_jk.beans.MyPlanBean
import com.android.postpaid_jk.beans.MyPlanBoosterBean
import com.android.postpaid_jk.beans.MyPlanFreebieBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlanBean : Serializable {
    /**
     * flowType has no accessor, unlike the three public vars below.
     */
    @SerializedName("flowType")
    @Expose
    private val flowType: String? = null

    @SerializedName("billPlan")
    @Expose
    var billPlan: MyPlanBean? = null

    /**
     * Null and empty mean different things to callers: null means the key was absent.
     */
    @SerializedName("freebies")
    @Expose
    var freebies: List<MyPlanFreebieBean>? = null

    @SerializedName("boosters")
    @Expose
    var boosters: List<MyPlanBoosterBean>? = null
}
