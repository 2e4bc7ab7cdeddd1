package com.zalmevex.agilelab.bossdth.sdk.data.security

/** An encrypted request: the AES cipher text ("data") and the RSA-wrapped key ("key"). */
data class RequestData(val data: String, val key: String)
