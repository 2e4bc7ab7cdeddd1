/*
 * Stateless callback that dismisses the loading dialog, then shows the received, possibly null
 * message through Util.showToastS.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util

internal object AftRegistrationFragmentObserveFetchBeneListClosure2 : (String?) -> Unit {
    override fun invoke(message: String?) {
        DialogUtil.dismissLoadingDialog()
        Util.showToastS(message)
    }
}
