/*
 * Answers a web page's geolocation prompt in code instead of asking the user, granting or refusing
 * each origin by SecurityUtil.isTrustedUrl.
 */
package com.garnerex.transitcard.webview

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import com.zalmevex.apblib.web.SecurityUtil

internal class GeolocationWebChromeClient : WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(
        origin: String, callback: GeolocationPermissions.Callback) {
        // Allow only a trusted origin, without remembering the decision
        callback.invoke(origin, SecurityUtil.isTrustedUrl(origin), false)
    }
}
