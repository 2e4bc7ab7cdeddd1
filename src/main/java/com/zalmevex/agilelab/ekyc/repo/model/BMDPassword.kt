package com.zalmevex.agilelab.ekyc.repo.model

import java.io.Serializable

/**
 * data class for password
 */
data class BMDPassword(
    var code:String? = null,
    var message:String? = null
):Serializable
