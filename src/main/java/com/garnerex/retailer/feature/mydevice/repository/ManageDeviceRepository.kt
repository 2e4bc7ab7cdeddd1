/*
 * Adapts the callback-based ManageDeviceTask into an RxJava Single. The task is built inside
 * Single.create, so nothing is sent until something subscribes, and each subscription sends its
 * own request. manageDeviceHandler links that task's listener callbacks to the subscription's
 * emitter.
 */
package com.garnerex.retailer.feature.mydevice.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.mydevice.dto.ManageDeviceRequestDto
import com.garnerex.retailer.feature.mydevice.dto.ManageDeviceResponseDto
import com.garnerex.retailer.feature.mydevice.task.ManageDeviceTask
import io.reactivex.Single
import io.reactivex.SingleEmitter

class ManageDeviceRepository {
    private fun manageDeviceHandler(emitter: SingleEmitter<APBCommonRestResponse<ManageDeviceResponseDto>>): BaseVolleyResponseListener<ManageDeviceResponseDto> {
        return object : BaseVolleyResponseListener<ManageDeviceResponseDto> {
            override fun onResponse(response: ManageDeviceResponseDto) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }

            /**
             * A Volley failure is wrapped in the response object and delivered through onSuccess,
             * so subscribers do not get onError for these failures and must check the wrapper
             * instead.
             */
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))

            }

        }
    }
    fun manageDevice(dto:ManageDeviceRequestDto):Single<APBCommonRestResponse<ManageDeviceResponseDto>>{
        return Single.create { emitter->
            ManageDeviceTask(dto, manageDeviceHandler(emitter)).request()
        }
    }
}
