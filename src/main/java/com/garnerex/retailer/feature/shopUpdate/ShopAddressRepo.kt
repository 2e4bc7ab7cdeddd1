/*
 * Wraps two callback-style network tasks as RxJava Singles: one fetches static data and one sends
 * an OTP. Each public method builds a task with a private listener bound to the Single's emitter,
 * and the task's callback then completes the Single. Both success and failure are wrapped in
 * APBCommonRestResponse and pushed through onSuccess. A subscriber therefore never gets onError
 * from these tasks and has to tell the outcomes apart from the wrapper.
 */
package com.garnerex.retailer.feature.shopUpdate

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.emporegister.model.OtpResponse
import com.garnerex.retailer.feature.shopUpdate.modal.RerquestSendOTP
import com.garnerex.retailer.feature.shopUpdate.modal.StaticDataResponse
import com.garnerex.retailer.feature.shopUpdate.task.SendOTPTasks
import com.garnerex.retailer.feature.shopUpdate.task.StaticDataTasks
import io.reactivex.Single
import io.reactivex.SingleEmitter

class ShopAddressRepo {

    /**
     * Adapts the emitter to the task's listener interface, and either callback completes the
     * Single. Only the first onSuccess takes effect, and the emitter ignores later calls.
     */
    private fun sendOTPResponseHandler(
        emitter: SingleEmitter<APBCommonRestResponse<OtpResponse.DataDTO>>
    ): BaseVolleyResponseListener<OtpResponse> {
        return object : BaseVolleyResponseListener<OtpResponse> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: OtpResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    private fun staticDataResponseHandler(
        emitter: SingleEmitter<APBCommonRestResponse<StaticDataResponse.StaticData>>
    ): BaseVolleyResponseListener<StaticDataResponse> {
        return object : BaseVolleyResponseListener<StaticDataResponse> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: StaticDataResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    fun getStaticdata(): Single<APBCommonRestResponse<StaticDataResponse.StaticData>>? {
        // Nothing is sent until subscription, and every subscription issues a fresh request.
        return Single.create {
            StaticDataTasks(staticDataResponseHandler(it)).request()
        }
    }

    fun sendOTP(req: RerquestSendOTP): Single<APBCommonRestResponse<OtpResponse.DataDTO>>? {
        return Single.create {
            SendOTPTasks(req, sendOTPResponseHandler(it)).request()
        }
    }
}
