/*
 * Supplies the WebView's answer when a page asks for geolocation.
 */
package com.garnerex.aeps.feature.microatm.view.webview

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

class MAtmWebViewChromeClient internal constructor() : WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        // Grants location to the requesting origin without keeping the grant for later requests.
        callback.invoke(origin, true, false)
    }
}
