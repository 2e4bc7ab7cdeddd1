package com.zalmevex.agilelab.ekyc.pidblock

/**
 * The parts of an RD service PID block that go into an eKYC request; each parser fills what its
 * capture returns.
 */
data class PIDDataClass(
    val state: String? = null,
    val timestamp: String? = null,
    val authUsed: String? = null,
    val sessionkey: String? = null,
    val data: String? = null,
    val dataType: String? = null,
    val hmac: String? = null,
    val deviceCode: String? = null,
    val dpId: String? = null,
    val rdsId: String? = null,
    val rdsVer: String? = null,
    val dc: String? = null,
    val mc: String? = null,
    val mi: String? = null,
    val ci: String? = null,
    val serialNo: String? = null
)
