/*
 * Pairs an optional list of PoiList entries with optional Declarations, both null by default.
 */
package com.zalmevex.reverification.data.bean

import java.util.ArrayList

data class StaticResponse(
    val poiList: ArrayList<PoiList>? = null,
    val declarations: Declarations? = null
)
