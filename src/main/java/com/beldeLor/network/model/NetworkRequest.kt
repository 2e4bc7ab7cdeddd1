/*
 * Holds connection settings for a request, built only through Builder.create(); each build()
 * copies the builder's fields into a new NetworkRequest.
 */
package com.beldeLor.network.model

class NetworkRequest {

    /**
     * Defaults apply unless Builder sets them: retry off, path and headers null, both timeouts 30.
     */
    private var baseUrl: String? = null
    private var connectTimeout: Long = 30
    private var readTimeout: Long = 30
    private var retryEnabled = false
    private var path: String? = null
    private var headers: Map<String, String>? = null

    fun getBaseUrl(): String? {
        return baseUrl
    }

    fun isRetryEnabled(): Boolean {
        return retryEnabled
    }

    fun getReadTimeout(): Long {
        return readTimeout
    }

    fun getPath(): String? {
        return path
    }

    fun getHeaders(): Map<String, String>? {
        return headers
    }

    /**
     * The private constructor makes create() the only way to obtain a Builder.
     */
    class Builder private constructor() {
        private var baseUrl: String? = null
        private var retryEnabled = false
        private var path: String? = null
        private var headers: Map<String, String>? = null
        private var connectTimeout: Long = 30
        /**
         * Read-only, so every built request gets a read timeout of 30.
         */
        private val readTimeout: Long = 30

        /**
         * Only baseUrl has a setter; the other builder fields keep their defaults.
         */
        fun baseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun build(): NetworkRequest {
            val networkRequest = NetworkRequest()
            networkRequest.baseUrl = baseUrl
            networkRequest.readTimeout = readTimeout
            networkRequest.retryEnabled = retryEnabled
            networkRequest.path = path
            networkRequest.headers = headers
            networkRequest.connectTimeout = connectTimeout
            return networkRequest
        }

        companion object {
            fun create(): Builder {
                return Builder()
            }
        }
    }
}
