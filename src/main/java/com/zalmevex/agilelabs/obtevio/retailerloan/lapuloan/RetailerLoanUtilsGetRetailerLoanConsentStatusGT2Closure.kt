/*
 * Casts an incoming response to BaseResponse and hands RetailerLoanUtils.handleBaseResponse two
 * branches: one reports true, the other reports false and shows an agreement dialog, only while
 * the activity exists and is started.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import androidx.fragment.app.FragmentActivity

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillListResponse

class RetailerLoanUtilsGetRetailerLoanConsentStatusGT2Closure(private val callback: ((Boolean) -> Unit)?, private val activity: FragmentActivity?) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // A null or non-BaseResponse argument throws a cast exception here.
        onBaseResponse(response as BaseResponse<*>)
    }

    fun onBaseResponse(response: BaseResponse<*>) {
        RetailerLoanUtils.handleBaseResponse(response, {
            callback?.invoke(true)
        }, {
            activity ?: return@handleBaseResponse
            if (!RetailerLoanUtils.isActivityStarted(activity)) return@handleBaseResponse
            callback?.invoke(false)
            RetailerLoanUtils.showAgreementDialog(activity, it as AutofillListResponse) { }
        })
    }
}
