package com.beldeLor.network

import com.beldeLor.network.http.HttpResponseStatus

import org.json.JSONObject

/**
 * Generates object of [HttpResponseStatus] on the
 * basis of http status code and json.
 */
interface IErrorParser {

    /**
     * Generates an object of [HttpResponseStatus] on the
     * basis of http status code and json.
     *
     * @param statusCode   http status code like status code 500 etc.
     * @param jsonResponse json returned from server.
     * @return an object of [HttpResponseStatus]
     */
    fun parseError(statusCode: Int, jsonResponse: JSONObject): HttpResponseStatus

    /**
     * Generates an object of [HttpResponseStatus] on the
     * basis of throwable object.
     *
     * @param exception throwable object.
     * @return an object of [HttpResponseStatus]
     */
    fun parseException(exception: Throwable): HttpResponseStatus
}
