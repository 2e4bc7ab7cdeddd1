/*
 * Handles a banner data error by closing the loading dialog and showing the message as a short
 * toast.
 */
package com.garnerex.aeps.feature.bhimaadhaarpay

import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util

internal object BannerDataErrorHandler : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        DialogUtil.dismissLoadingDialog()
        Util.showToastS(it)
    }
}
