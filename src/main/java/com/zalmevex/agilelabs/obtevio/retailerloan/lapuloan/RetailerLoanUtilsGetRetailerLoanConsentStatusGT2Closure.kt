package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import androidx.fragment.app.FragmentActivity

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse

class RetailerLoanUtilsGetRetailerLoanConsentStatusGT2Closure(private val callback: ((Boolean) -> Unit)?, private val activity: FragmentActivity?) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        onBaseResponse(response)
    }

    fun onBaseResponse(response: BaseResponse) {
        // The first lambda reports true; the second reports false only when an activity is present
        // and started, otherwise the callback is never called.
        RetailerLoanUtils.handleAutofillListResponse(response, {
            callback?.invoke(true)
        }, {
            activity ?: return@handleAutofillListResponse
            // Checked before reporting false so the dialog is never shown over an activity that is
            // not started.
            if (!RetailerLoanUtils.isActivityStarted(activity)) return@handleAutofillListResponse
            callback?.invoke(false)
            RetailerLoanUtils.showAutofillDialog(activity, it) { }
        })
    }
}
