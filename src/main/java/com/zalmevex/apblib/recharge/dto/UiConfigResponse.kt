package com.zalmevex.apblib.recharge.dto

/**
 * Gson maps the UI config reply into this class: a list of Data entries and one Meta.
 */
data class UiConfigResponse(
    val data: List<Data>,
    val meta: Meta
)
