/*
 * Exposes state-list, city-list and pincode lookups as RxJava Singles over tasks whose listeners
 * receive Volley callbacks. Each public method builds a Single whose subscribe block creates the
 * matching task with a listener from a private handler, then calls request(). Because
 * Single.create is lazy, nothing is sent until subscription, and each new subscription starts
 * another request. The handlers route both Volley callbacks to onSuccess, so a network failure
 * reaches subscribers as an APBCommonRestResponse built from the VolleyError rather than through
 * onError. No state is kept between calls.
 */
package com.garnerex.retailer.feature.retonboarding.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.retonboarding.dto.GetCityListResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.GetStateListResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO
import com.garnerex.retailer.feature.retonboarding.task.GetCityListTask
import com.garnerex.retailer.feature.retonboarding.task.GetStateListTask
import com.garnerex.retailer.feature.retonboarding.task.PincodeLookUpTask
import io.reactivex.Single
import io.reactivex.SingleEmitter

class PincodeLookUpRepo {

    /**
     * Returns a listener tied to one emitter. RxJava ignores any emission after the first
     * onSuccess on that emitter.
     */
    private fun cityListResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<GetCityListResponseDTO.DataDTO>>): BaseVolleyResponseListener<GetCityListResponseDTO> {
        return object : BaseVolleyResponseListener<GetCityListResponseDTO> {
            /**
             * A failure is emitted as a success value wrapping the error, so subscribers must
             * inspect the response instead of relying on an error callback.
             */
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: GetCityListResponseDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * Same success/error routing as the city handler, typed for pincode responses.
     */
    private fun pincodeLookUpResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<PincodeResponseDTO.DataDTO>>): BaseVolleyResponseListener<PincodeResponseDTO> {
        return object : BaseVolleyResponseListener<PincodeResponseDTO> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: PincodeResponseDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * Same routing again, typed for state-list responses.
     */
    private fun stateListResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<GetStateListResponseDTO.DataDTO>>): BaseVolleyResponseListener<GetStateListResponseDTO> {
        return object : BaseVolleyResponseListener<GetStateListResponseDTO> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: GetStateListResponseDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * The state value is handed to GetCityListTask as is, with no validation here.
     */
    fun getCityList(state: String): Single<APBCommonRestResponse<GetCityListResponseDTO.DataDTO>> {
        return Single.create { emitter: SingleEmitter<APBCommonRestResponse<GetCityListResponseDTO.DataDTO>> ->
            GetCityListTask(
                state,
                cityListResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * Takes no input. Every subscription issues a fresh state-list request.
     */
    fun getStateList(): Single<APBCommonRestResponse<GetStateListResponseDTO.DataDTO>> {
        return Single.create { emitter: SingleEmitter<APBCommonRestResponse<GetStateListResponseDTO.DataDTO>> ->
            GetStateListTask(stateListResponseHandler(emitter)).request()
        }
    }

    /**
     * The nullable pincode string s goes to PincodeLookUpTask without any null or empty check
     * here.
     */
    fun pincodeLookUp(s:String?): Single<APBCommonRestResponse<PincodeResponseDTO.DataDTO>> {
        return Single.create { emitter: SingleEmitter<APBCommonRestResponse<PincodeResponseDTO.DataDTO>> ->
            PincodeLookUpTask(s,pincodeLookUpResponseHandler(emitter)).request()
        }
    }
}
