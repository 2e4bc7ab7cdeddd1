/*
 * Holds a catalogue detail body made of a channel, an si value and a list of ServiceList entries.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * serviceList is null when its key is absent, and an empty list when the JSON array is empty.
 */
data class Body(

	@SerializedName("channel")
	@Expose
	var channel: String? = null,
	@SerializedName("si")
	@Expose
	var si: String? = null,
	@SerializedName("serviceList")
	@Expose
	var serviceList: List<ServiceList>? = null
) : BaseResponseVO()
