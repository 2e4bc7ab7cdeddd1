package com.garnerex.aeps.feature.bhimaadhaarpay

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

internal class GeolocationWebChromeClient : WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        // Sets the permission status to allowed such that the origin can use the geo-location feature
        callback.invoke(origin, true, false)
    }
}
