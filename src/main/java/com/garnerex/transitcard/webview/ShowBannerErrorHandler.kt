/*
 * Error callback that first closes the shared loading dialog and then shows the given, possibly
 * null, message as a toast.
 */
package com.garnerex.transitcard.webview

import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util

internal object ShowBannerErrorHandler : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        DialogUtil.dismissLoadingDialog()
        Util.showToastS(errorMessage)
    }
}
