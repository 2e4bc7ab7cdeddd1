/*
 * Handles a message from the observed flow by dismissing the shared loading dialog, then passing
 * the message to Util.showToastS.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util

internal object NewKycFragmentObserveFetchBeneListClosure2 : (String?) -> Unit {
    override fun invoke(p1: String?) {
        DialogUtil.dismissLoadingDialog()
        Util.showToastS(p1)
    }
}
