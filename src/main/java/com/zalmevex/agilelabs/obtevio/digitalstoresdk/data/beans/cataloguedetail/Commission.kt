/*
 * Holds a commission as a numeric value plus a type whose shape is not fixed.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Because it is typed Any, commissionType receives whatever Gson builds for the JSON value, such
 * as a String, Double or map.
 */
data class Commission(

	@SerializedName("value")
	@Expose
	var value: Double? = null,
	@SerializedName("commissionType")
	@Expose
	var commissionType: Any? = null
) : BaseResponseVO()
