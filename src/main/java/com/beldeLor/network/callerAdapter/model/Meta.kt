package com.beldeLor.network.callerAdapter.model

/**
 * The "meta" block of a merchant API reply: status 0 means success, code and message tell why not.
 */
class Meta {
    var status: Int? = null
    var statusCode: Int? = null
    var code: String? = null
    var message: String? = null
}
