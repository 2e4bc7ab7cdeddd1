/*
 * Implements terms-and-conditions, two web-service listener interfaces and the KYC presenter
 * contract. Every shown callback has an empty body, so loaded terms content and network success or
 * failure produce no action here.
 */
package com.android.postpaid_jk.posKyc.presentator

import com.android.postpaid_jk.IWebServiceListener
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.posKyc.PosKycContract
import com.android.postpaid_jk.tnc.TncInterface

class PosKycBPresentator : TncInterface, IWebServiceListener, com.android.postpaid_jk.network.IWebServiceListener,
    PosKycContract.presenter {
    override fun onTncLoaded(content: String?) {
    }

    override fun onWebServiceSuccess(requestConfig: RequestConfig, `object`: Any?) {

    }

    override fun onWebServiceFailed(requestConfig: RequestConfig, breFailureMessage: String?, mErrorCode: String?) {

    }
}
