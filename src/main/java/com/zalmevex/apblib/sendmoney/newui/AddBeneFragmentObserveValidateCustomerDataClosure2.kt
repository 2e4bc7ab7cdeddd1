/*
 * Stateless singleton callback that dismisses the loading dialog, then passes the received,
 * possibly null message to Util.showToastS.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util

internal object AddBeneFragmentObserveValidateCustomerDataClosure2 : (String?) -> Unit {
    override fun invoke(message: String?) {
        DialogUtil.dismissLoadingDialog()
        Util.showToastS(message)
    }
}
