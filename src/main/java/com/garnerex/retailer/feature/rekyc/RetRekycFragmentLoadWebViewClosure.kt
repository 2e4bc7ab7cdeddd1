/*
 * Grants geolocation to any page origin that asks, without showing a prompt; passing false as the
 * third argument means the grant is not remembered.
 */
package com.garnerex.retailer.feature.rekyc

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

class RetRekycFragmentLoadWebViewClosure internal constructor() : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        callback.invoke(
            origin,
            true,
            false
        )
    }

}
