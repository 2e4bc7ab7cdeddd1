/*
 * Names the HTTP headers that buildHeaders sets on outgoing requests.
 */
package com.library.applicationcontroller.network.retrofit2.helper

object ModuleConstants {
    // Headers
    const val CONTENT_LANGUAGE = "content-language"
    const val CONTENT_TYPE = "Content-Type"
    const val USER_AGENT = "User-Agent"
}
