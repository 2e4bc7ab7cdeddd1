/*
 * Enumerates the two HTTP request methods available: GET and POST.
 */
package com.beldeLor.network.request

enum class HttpMethod {
    GET, POST
}
