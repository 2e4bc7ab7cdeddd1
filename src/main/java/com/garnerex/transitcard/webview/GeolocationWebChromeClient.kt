package com.garnerex.transitcard.webview

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

internal class GeolocationWebChromeClient : WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(
        origin: String, callback: GeolocationPermissions.Callback) {
        // Allow the request without remembering the decision
        callback.invoke(origin, true, false)
    }
}
