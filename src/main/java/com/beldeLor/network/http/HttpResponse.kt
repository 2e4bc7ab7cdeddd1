/*
 * Wraps a call outcome as an optional typed body and an HttpResponseStatus, built from a thrown
 * exception or a Retrofit response; failure statuses come from an IErrorParser.
 */
package com.beldeLor.network.http

import com.beldeLor.network.IErrorParser
import com.beldeLor.network.util.DefaultErrorParser
import com.beldeLor.network.util.ErrorParserUtil
import com.beldeLor.network.util.ResponseConfig
import retrofit2.Response

class HttpResponse<D> {
    var status: HttpResponseStatus? = null
        private set
    var body: D? = null
        private set

    constructor(throwable: Throwable) : this(throwable, DefaultErrorParser())

    /**
     * A null errorParser throws NullPointerException through !!, and body stays null.
     */
    constructor(throwable: Throwable, errorParser: IErrorParser?) {
        status = errorParser!!.parseException(throwable)
    }

    constructor(response: Response<*>, errorParser: IErrorParser?) {
        if (response.isSuccessful) {
            // Unchecked cast, so a body of another type is not caught here but where it is later
            // used.
            body = response.body() as D?
            status = HttpResponseStatus().apply {
                this.isSuccess = true
                errorCode = ResponseConfig.ResponseError.NONE.code
            }
        } else {
            status = ErrorParserUtil.getResponseStatus(response, errorParser)
        }
    }
}
