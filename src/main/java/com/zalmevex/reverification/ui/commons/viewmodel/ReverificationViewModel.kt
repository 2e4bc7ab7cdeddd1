/*
 * Connects the re-verification screens to ReverificationRepository. Each request method calls
 * showLoading and launches a coroutine in viewModelScope that awaits the matching repository call.
 * The result then goes to the BaseViewModel helper handleResponseWithCode, or to handleResponse
 * for the MSISDN lookup, along with a success handler and an error handler. Every request method
 * creates a new SingleLiveEvent and returns it at once, before the coroutine finishes, so callers
 * must observe the returned event rather than expect a value on return. Requests share no event
 * with each other, and the only stored state is the MSISDN verification response.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelab.ekyc.repo.model.Attributes
import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.Status
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.RefereeDetailsBean
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.bean.VerifyMsisdnResponse
import com.zalmevex.reverification.data.repo.ReverificationRepository
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleRequest
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleResponse
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.FamilyDetailBean
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.revstaticdata.StaticDataResponseBean
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.library.applicationcontroller.model.ValidateRefreeResponse
import com.zalmevex.reverification.model.PersonalBean
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.ui.base.BaseViewModel
import com.zalmevex.reverification.util.SingleLiveEvent
import com.library.applicationcontroller.model.ValidateRefreeRequest
import kotlinx.coroutines.launch

/**
 * The repository is internal, so code in the same module can reach it directly as well as through
 * the wrappers here.
 */
class ReverificationViewModel (internal val repository: ReverificationRepository) : BaseViewModel() {

    /**
     * Null until setVerifyMsisdnResponse assigns it; that public setter is the only writer in this
     * class and also accepts null to clear it.
     */
    private var verifyMsisdnResponse: VerifyMsisdnResponse? = null

    /**
     * Both outcomes here post to the returned event, so an observer gets one value per call. On
     * success it is the repository's response; on failure it is a BaseResponse with null data and
     * status code "-1" holding the error's message, so observers must check the code before
     * reading the data.
     */
    fun checkNetworkCircle(request: CheckNetworkCircleRequest): SingleLiveEvent<BaseResponse<CheckNetworkCircleResponse>> {

        showLoading()
        val liveData = SingleLiveEvent<BaseResponse<CheckNetworkCircleResponse>>()

        // postValue, unlike setValue, may be called from any thread, so delivery does not depend
        // on where the repository call resumes.
        viewModelScope.launch {
            val checkNetworkCircleResponse = repository.checkNetworkCircle(request)
            // API status and data mapping
            handleResponseWithCode(checkNetworkCircleResponse, {
                showSuccess()
                liveData.postValue(it)
            }, {
                showSuccess()
                    liveData.postValue(
                        BaseResponse(
                            null,
                            Status("-1", it.message)
                        )
                    )
            })
        }
        // Returned before the launched work completes; its value arrives later through postValue,
        // or, for the closure-based methods below, only if the handler posts one.
        return liveData
    }

    /**
     * The success handler is built with the returned event and the error handler only with the
     * view model. Every closure-based method below uses this same pairing.
     */
    fun executeOutstationCheck(pinCodeRequest: PinCodeRequest): SingleLiveEvent<PincodeWrapper> {
        val liveData = SingleLiveEvent<PincodeWrapper>()
          showLoading()
        viewModelScope.launch {
            val checkPinResponse = repository.checkPin(pinCodeRequest)
            // API status and data mapping
            handleResponseWithCode(checkPinResponse, ReverificationViewModelExecuteOutstationCheckClosure1x1(this@ReverificationViewModel, liveData),
                ReverificationViewModelExecuteOutstationCheckClosure1x2(this@ReverificationViewModel)
            )
        }
        return liveData
    }

    fun executeValidatePosImage(request: FaceValidationRequest): SingleLiveEvent<ValidatePosImageResponse> {
        val liveData = SingleLiveEvent<ValidatePosImageResponse>()
          showLoading()
        viewModelScope.launch {
            val checkPinResponse = repository.validatePosImage(request)
            // API status and data mapping
            handleResponseWithCode(checkPinResponse, ReverificationViewModelExecuteValidatePosImageClosure1x1(this@ReverificationViewModel, liveData),
                ReverificationViewModelExecuteValidatePosImageClosure1x2(this@ReverificationViewModel)
            )
        }
        return liveData
    }

    fun fetchDKYCStaticData(): SingleLiveEvent<StaticDataResponseBean> {
        val liveData = SingleLiveEvent<StaticDataResponseBean>()
          showLoading()
        viewModelScope.launch {
            val fetchDKYCStaticDataResponse = repository.fetchDKYCStaticData()
            // API status and data mapping
            handleResponseWithCode(fetchDKYCStaticDataResponse, ReverificationViewModelFetchDKYCStaticDataClosure1x1(this@ReverificationViewModel, liveData),
                ReverificationViewModelFetchDKYCStaticDataClosure1x2(this@ReverificationViewModel)
            )
        }
        return liveData
    }

    /**
     * Uses handleResponse rather than handleResponseWithCode. Its success handler also receives
     * the coroutine scope (this inside launch) along with the view model and the event.
     */
    fun fetchVerifyMsisdn(customerNumber : String,interactionId : String, posCircle : String): SingleLiveEvent<VerifyMsisdnResponse> {
        val liveData = SingleLiveEvent<VerifyMsisdnResponse>()
          showLoading()
        viewModelScope.launch {
            val fetchVerifyMsisdnResponse = repository.verifyMsisdnV2(customerNumber, interactionId, posCircle)
            // API status and data mapping
            handleResponse(fetchVerifyMsisdnResponse, ReverificationViewModelFetchVerifyMsisdnClosure1x1(this@ReverificationViewModel, this, liveData),
                ReverificationViewModelFetchVerifyMsisdnClosure1x2(this@ReverificationViewModel)
            )
        }
        return liveData
    }

    fun getFaceDedupeStatus( faceDedupeRequest: FaceDedupeRequest): SingleLiveEvent<FaceValidationResponseWrapper> {
        val liveData = SingleLiveEvent<FaceValidationResponseWrapper>()
          showLoading()
        viewModelScope.launch {
            val faceDedupeResponse = repository.getFaceDedupeStatus( faceDedupeRequest)
            handleResponseWithCode(faceDedupeResponse, ReverificationViewModelGetFaceDedupeStatusClosure1x1(this@ReverificationViewModel, liveData),
                ReverificationViewModelGetFaceDedupeStatusClosure1x2(this@ReverificationViewModel)
            )
        }
        return liveData
    }
    /**
     * Matches the attribute name case-insensitively and takes the first match. For example, [("Pin
     * Code", "560001"), ("PIN CODE", "110001")] gives "560001". A null list or no matching entry
     * gives an empty string.
     */
    fun findPinCode(addressList: ArrayList<Attributes>?): String{
        return  addressList?.find { it.name.equals("PIN CODE", true) }?.value ?: ""
    }

    fun otpCommons(otpRequest: OtpRequest): SingleLiveEvent<Boolean> {
        val liveData = SingleLiveEvent<Boolean>()
          showLoading()
        viewModelScope.launch {
            val fetchDKYCStaticDataResponse = repository.otpCommons(otpRequest)
            // API status and data mapping
            handleResponseWithCode(fetchDKYCStaticDataResponse, ReverificationViewModelOtpCommonsClosure1x1(this@ReverificationViewModel, liveData),
                ReverificationViewModelOtpCommonsClosure1x2(this@ReverificationViewModel)
            )
        }
        return liveData
    }
    fun setVerifyMsisdnResponse(verifyMsisdnResponse: VerifyMsisdnResponse?) {
        this.verifyMsisdnResponse = verifyMsisdnResponse
    }

    /**
     * The nullable lists and beans are passed to the repository unchanged; only the kycType of
     * request is changed here.
     */
    fun submitFullKYCReverification(request: ReverificationFormData,
                     addressBeanList: ArrayList<DocumentDetailsBean>?,
                     existingAddress: ArrayList<AddressBeanList>?,
                     personalBean: PersonalBean?,
                     documentBeanList: List<FamilyDetailBean>?,
                     refereeDetailsBean: RefereeDetailsBean?,
                     listOfNousFileBean: List<DeclarationBean>?,
                     isEkyc: Boolean?,
    ): SingleLiveEvent<SubmitReverificationResponse> {
        val liveData = SingleLiveEvent<SubmitReverificationResponse>()
        showLoading()

        // This sets kycType on the caller's own request object, before the coroutine starts, so
        // the value is in place when the repository reads it. True gives "EKYC", while false and
        // null both give "DKYC".
        if(isEkyc == true) {
            request.kycType = "EKYC"
        } else {
            request.kycType = "DKYC"
        }
        viewModelScope.launch {
            val fetchDKYCStaticDataResponse = repository.submitFullKYCReverification(request, addressBeanList, existingAddress, personalBean, documentBeanList, refereeDetailsBean, listOfNousFileBean)
            // API status and data mapping
            handleResponseWithCode(fetchDKYCStaticDataResponse, ReverificationViewModelSubmitFullKYCReverificationClosure1x1(this@ReverificationViewModel, liveData),
                ReverificationViewModelSubmitFullKYCReverificationClosure1x2(this@ReverificationViewModel)
            )
        }
        return liveData

    }

    /**
     * Follows the same launch-and-handle flow as the other methods. Its request and response types
     * come from the applicationcontroller library package rather than this module's data beans.
     */
    fun validateReferee(request: ValidateRefreeRequest): SingleLiveEvent<ValidateRefreeResponse> {
        val liveData = SingleLiveEvent<ValidateRefreeResponse>()
        showLoading()

        viewModelScope.launch {
            val validateRefereeResponse = repository.validateReferee(request)
            // API status and data mapping
            handleResponseWithCode(validateRefereeResponse, ReverificationViewModelValidateRefereeClosure1x1(this@ReverificationViewModel, liveData),
                ReverificationViewModelValidateRefereeClosure1x2(this@ReverificationViewModel)
            )
        }
        return liveData

    }
}
