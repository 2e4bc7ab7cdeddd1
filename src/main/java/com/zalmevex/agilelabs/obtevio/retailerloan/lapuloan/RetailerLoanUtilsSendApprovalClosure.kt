/*
 * Adapts a web-service listener to two plain function callbacks, dismissing the progress dialog
 * first on both paths.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import com.zalmevex.agilelabs.obtevio.retailerverification.bean.RetailerLoanResponseVO
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils

class RetailerLoanUtilsSendApprovalClosure(
        private val onSuccess: (Any?) -> Unit,
        private val onFailure: (Any?) -> Unit) : OnwebServiceListener<Any> {

    override fun onSuccess(response: Any?) {
        RetailerDialogUtils.dismissProgress()
        // Only a RetailerLoanResponseVO counts as success; any other success payload, null
        // included, goes to onFailure with null.
        if (response is RetailerLoanResponseVO)
            onSuccess.invoke(response)
        else
            onFailure.invoke(null)
    }

    override fun onFailure(error: String?) {
        RetailerDialogUtils.dismissProgress()
        onFailure.invoke(error)
    }
}
