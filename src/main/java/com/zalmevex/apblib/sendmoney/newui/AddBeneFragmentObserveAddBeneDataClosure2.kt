/*
 * Stateless callback that closes the loading dialog, then passes the received message, which may
 * be null, to Util.showToastS.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util

internal object AddBeneFragmentObserveAddBeneDataClosure2 : (String?) -> Unit {
    override fun invoke(message: String?) {
        DialogUtil.dismissLoadingDialog()
        Util.showToastS(message)
    }
}
