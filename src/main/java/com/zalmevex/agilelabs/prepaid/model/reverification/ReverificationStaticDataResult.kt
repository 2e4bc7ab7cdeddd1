package com.zalmevex.agilelabs.prepaid.model.reverification

import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList

/**
 * Groups the Declarations with a list of PoaPoiList entries; neither field is nullable.
 */
data class ReverificationStaticDataResult(
    val declarations: Declarations,
    val poiList: List<PoaPoiList>
)
