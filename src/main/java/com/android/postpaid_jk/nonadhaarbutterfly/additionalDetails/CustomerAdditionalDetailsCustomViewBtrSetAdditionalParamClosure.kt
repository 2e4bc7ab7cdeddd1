/*
 * Returns, on each call, the cafNum held by the shared TransactionEcafButterflyBean instance.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails

import com.android.postpaid_jk.beans.TransactionEcafButterflyBean

internal object CustomerAdditionalDetailsCustomViewBtrSetAdditionalParamClosure : () -> String {
    override fun invoke(): String {
        return TransactionEcafButterflyBean.getInstance().cafNum
    }
}
