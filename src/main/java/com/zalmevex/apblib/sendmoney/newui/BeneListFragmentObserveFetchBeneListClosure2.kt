/*
 * Stateless callback: closes the loading dialog, then gives the possibly null message to
 * Util.showToastS.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util

internal object BeneListFragmentObserveFetchBeneListClosure2 : (String?) -> Unit {
    override fun invoke(message: String?) {
        DialogUtil.dismissLoadingDialog()
        Util.showToastS(message)
    }
}
