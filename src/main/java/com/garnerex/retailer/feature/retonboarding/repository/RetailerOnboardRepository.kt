/*
 * Each onboarding network call is exposed as an RxJava Single, and the request is only sent when
 * that Single is subscribed to. On each subscription, the Single.create block builds a task object
 * with a listener made from the subscription's emitter, then calls request(). The handler methods
 * adapt the task's two callbacks, a response or a VolleyError, onto that emitter. The inline
 * handlers pass both outcomes to onSuccess wrapped in APBCommonRestResponse, so for those calls a
 * network failure reaches the subscriber as a value. The class keeps no state, so every
 * subscription issues a fresh request.
 */
package com.garnerex.retailer.feature.retonboarding.repository

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.onboarding.dto.GetEsignDocsRequestDto
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetAUAOnBoardingRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetAddressReqDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetESignDocsResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetKUAOnBoardingRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetailerAUAResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetailerKUAResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.ValidateDistNumRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.data.StaticDataResponseDTO
import com.garnerex.retailer.feature.retonboarding.task.CheckRetailerOnboardFlagTask
import com.garnerex.retailer.feature.retonboarding.task.FetchDeviceDataTask
import com.garnerex.retailer.feature.retonboarding.task.GetStaticDataTask
import com.garnerex.retailer.feature.retonboarding.task.RetESignDocsTask
import com.garnerex.retailer.feature.retonboarding.task.RetUpdateAddressTask
import com.garnerex.retailer.feature.retonboarding.task.RetailerOnBoardAUATask
import com.garnerex.retailer.feature.retonboarding.task.RetailerOnBoardKUATask
import com.garnerex.retailer.feature.retonboarding.task.ValidateDistNumTask
import com.garnerex.retailer.feature.retonboarding.task.ValidateRetESignDocsTask
import com.garnerex.retailer.feature.retonboarding.task.VerifyOTPTask
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Has no fields, so one instance can serve any number of concurrent calls, and re-subscribing to a
 * returned Single repeats its request.
 */
class RetailerOnboardRepository {

    /**
     * The dto may be null and is handed to the task as is. The Single completes only when the
     * listener from validateESignHandler completes the emitter.
     */
    fun validateESignDocs(dto: RegisterRetailerRequestDTO?): Single<APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO>> {
        return Single.create {
            // it is the emitter of this one subscription, so the listener answers only the
            // subscriber that started the request.
            ValidateRetESignDocsTask(dto,validateESignHandler(it))
                .request()

        }
    }

    /**
     * Delegates to RetailerOnboardRepositoryValidateESignHandlerClosure, so how the emitter is
     * completed is decided in that class, not here.
     */
    private fun validateESignHandler(emitter: SingleEmitter<APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO>>)
    : BaseVolleyResponseListener<RegisterRetailerResponseDTO> = RetailerOnboardRepositoryValidateESignHandlerClosure(emitter)

    /**
     * Public, unlike most handlers here. Because both callbacks call onSuccess, a Single built on
     * it never signals onError from the network, and callers must inspect the
     * APBCommonRestResponse to tell a failure from a result.
     */
    fun validateDistNumHandler(emitter: SingleEmitter<APBCommonRestResponse<CommonResponseDTO<*>>>)
    : BaseVolleyResponseListener<CommonResponseDTO<*>> = object : BaseVolleyResponseListener<CommonResponseDTO<*>>{
        override fun onErrorResponse(error: VolleyError) {
            // The VolleyError is wrapped as a success value rather than passed to emitter.onError.
            emitter.onSuccess(APBCommonRestResponse(error))
        }

        override fun onResponse(response: CommonResponseDTO<*>) {
            emitter.onSuccess(APBCommonRestResponse(response))
        }
    }

    /**
     * Follows the same pattern as validateDistNumHandler: a StaticDataResponseDTO or a VolleyError
     * is wrapped and emitted through onSuccess.
     */
    private fun staticDataHandler(emitter: SingleEmitter<APBCommonRestResponse<StaticDataResponseDTO.DataDTO>>)
    : BaseVolleyResponseListener<StaticDataResponseDTO> = object : BaseVolleyResponseListener<StaticDataResponseDTO>{
        override fun onErrorResponse(error: VolleyError) {
            emitter.onSuccess(APBCommonRestResponse(error))
        }

        override fun onResponse(response: StaticDataResponseDTO) {
            emitter.onSuccess(APBCommonRestResponse(response))
        }
    }

    /**
     * Serves checkRetOnboardVisibility. A failed lookup still arrives as a success value holding
     * the error.
     */
    private fun validateCheckOnboardHandler(emitter: SingleEmitter<APBCommonRestResponse<CheckOnboardVisibilityResponseDTO.DataDTO>>)
    : BaseVolleyResponseListener<CheckOnboardVisibilityResponseDTO> = object : BaseVolleyResponseListener<CheckOnboardVisibilityResponseDTO>{
        override fun onErrorResponse(error: VolleyError) {
            emitter.onSuccess(APBCommonRestResponse(error))
        }

        override fun onResponse(response: CheckOnboardVisibilityResponseDTO) {
            emitter.onSuccess(APBCommonRestResponse(response))
        }
    }

    /**
     * Serves doRetailerAUA, with both callbacks ending in emitter.onSuccess.
     */
    private fun retailerAUAResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<RetailerAUAResponseDTO.DataDTO>>)
    : BaseVolleyResponseListener<RetailerAUAResponseDTO> = object : BaseVolleyResponseListener<RetailerAUAResponseDTO>{
        override fun onErrorResponse(error: VolleyError) {
            emitter.onSuccess(APBCommonRestResponse(error))
        }

        override fun onResponse(response: RetailerAUAResponseDTO) {
            emitter.onSuccess(APBCommonRestResponse(response))
        }
    }

    /**
     * Delegates to a dedicated listener class, so the KUA result handling lives outside this
     * repository.
     */
    private fun verifyRetailerKUAResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>>)
    : BaseVolleyResponseListener<RetailerKUAResponseDTO> = RetailerOnboardRepositoryVerifyRetailerKUAResponseHandlerClosure(emitter)

    /**
     * Public, and like the KUA handler it delegates the emitter to its own listener class.
     */
    fun verifyOTPHandler(emitter: SingleEmitter<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>>)
    : BaseVolleyResponseListener<VerifyOTPResponseDTO> = RetailerOnboardRepositoryVerifyOTPHandlerClosure(emitter)

    /**
     * Delegates to a listener class built with the emitter, used only by
     * doRetailerFetchDeviceData.
     */
    private fun verifyFetchDeviceDataResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>>)
    : BaseVolleyResponseListener<FetchDeviceDataResponseDTO> = RetailerOnboardRepositoryVerifyFetchDeviceDataResponseHandlerClosure(emitter)

    /**
     * Serves getESignDocs. A VolleyError and a RetESignDocsResponseDTO both end in onSuccess.
     */
    private fun eSignHandler(emitter: SingleEmitter<APBCommonRestResponse<RetESignDocsResponseDTO.DataDTO>>)
    : BaseVolleyResponseListener<RetESignDocsResponseDTO> = object : BaseVolleyResponseListener<RetESignDocsResponseDTO>{
        override fun onErrorResponse(error: VolleyError) {
            emitter.onSuccess(APBCommonRestResponse(error))
        }

        override fun onResponse(response: RetESignDocsResponseDTO) {
            emitter.onSuccess(APBCommonRestResponse(response))
        }
    }

    /**
     * The only handler whose response type carries a concrete Any payload instead of a star
     * projection.
     */
    private fun saveAddressHandler(emitter: SingleEmitter<APBCommonRestResponse<CommonResponseDTO<Any>>>)
    : BaseVolleyResponseListener<CommonResponseDTO<Any>> = object : BaseVolleyResponseListener<CommonResponseDTO<Any>>{
        override fun onErrorResponse(error: VolleyError) {
            emitter.onSuccess(APBCommonRestResponse(error))
        }

        // Unlike the other handlers, the response parameter here is nullable and is wrapped
        // unchanged, so a null body still completes the Single with a wrapped null.
        override fun onResponse(dto: CommonResponseDTO<Any>?) {
            emitter.onSuccess(APBCommonRestResponse(dto))
        }
    }

    /**
     * Completes through validateDistNumHandler, so the returned Single carries the whole
     * CommonResponseDTO, not an unwrapped data part.
     */
    fun doVerifyDistNum(dto:ValidateDistNumRequestDTO): Single<APBCommonRestResponse<CommonResponseDTO<*>>>{
        return Single.create {
            ValidateDistNumTask(dto,validateDistNumHandler(it))
                .request()
        }
    }

    /**
     * Needs no input: the task is built with only the listener, and each subscription fetches the
     * static data again.
     */
    fun getStaticData(): Single<APBCommonRestResponse<StaticDataResponseDTO.DataDTO>>{
        return Single.create { emmiter:SingleEmitter<APBCommonRestResponse<StaticDataResponseDTO.DataDTO>> ->
            GetStaticDataTask(staticDataHandler(emmiter))
                .request()
        }
    }

    /**
     * The number string is passed unchanged to the task that asks whether onboarding should be
     * shown.
     */
    fun checkRetOnboardVisibility(number: String): Single<APBCommonRestResponse<CheckOnboardVisibilityResponseDTO.DataDTO>>{
        return Single.create { emmiter:SingleEmitter<APBCommonRestResponse<CheckOnboardVisibilityResponseDTO.DataDTO>> ->
            CheckRetailerOnboardFlagTask(number,validateCheckOnboardHandler(emmiter))
                .request()
        }
    }

    /**
     * Sends the address DTO through RetUpdateAddressTask. The result is the nullable
     * CommonResponseDTO described at saveAddressHandler.
     */
    fun saveShopAddress(dto:RetAddressReqDTO): Single<APBCommonRestResponse<CommonResponseDTO<Any>>>{
        return Single.create { emmiter:SingleEmitter<APBCommonRestResponse<CommonResponseDTO<Any>>> ->
            RetUpdateAddressTask(dto,saveAddressHandler(emmiter))
                .request()
        }
    }

    /**
     * The DTO goes straight to the AUA task. Errors surface through onSuccess via
     * retailerAUAResponseHandler.
     */
    fun doRetailerAUA(dto: RetAUAOnBoardingRequestDTO): Single<APBCommonRestResponse<RetailerAUAResponseDTO.DataDTO>>{
        return Single.create { emmiter:SingleEmitter<APBCommonRestResponse<RetailerAUAResponseDTO.DataDTO>> ->
            RetailerOnBoardAUATask(dto, retailerAUAResponseHandler(emmiter)).request()
        }
    }

    /**
     * onboardNo travels with the request DTO as a separate task argument, so both must be ready
     * before subscribing.
     */
    fun doRetailerKUA(dto: RetKUAOnBoardingRequestDTO, onboardNo:String): Single<APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>>{
        return Single.create { emmiter: SingleEmitter<APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>> ->
            RetailerOnBoardKUATask(dto, onboardNo, verifyRetailerKUAResponseHandler(emmiter)).request()
        }
    }

    /**
     * pincode is a separate task argument alongside the DTO, and completion depends on the
     * listener from verifyOTPHandler.
     */
    fun doVerifyOTP(dto: VerifyOTPRequestDTO, pincode:String): Single<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>>{
        return Single.create { emmiter: SingleEmitter<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>> ->
            VerifyOTPTask(dto, pincode, verifyOTPHandler(emmiter)).request()
        }
    }

    /**
     * Wraps FetchDeviceDataTask, and its Single completes through the fetch-device-data listener.
     */
    fun doRetailerFetchDeviceData(dto: FetchDevicedataRequestDTO): Single<APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>>{
        return Single.create { emmiter: SingleEmitter<APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>> ->
            FetchDeviceDataTask(dto, verifyFetchDeviceDataResponseHandler(emmiter)).request()
        }
    }

    /**
     * Named arguments bind the DTO to payload and the handler to listener, so their order in the
     * call does not matter.
     */
    fun getESignDocs(dto: GetEsignDocsRequestDto): Single<APBCommonRestResponse<RetESignDocsResponseDTO.DataDTO>>{
        return Single.create { emmiter: SingleEmitter<APBCommonRestResponse<RetESignDocsResponseDTO.DataDTO>> ->
            RetESignDocsTask(payload = dto, listener = eSignHandler(emmiter)).request()
        }
    }
}
