/*
 * Runs the network calls of the end-user KYC reverification screen and the finger-capture setup.
 * Most public methods follow one pattern. Each shows loading, creates a new SingleLiveEvent, and
 * starts a coroutine in viewModelScope that calls the matching EndUserKYCRepo suspend function.
 * The result goes to handleResponseWithCode with two closure objects, and the event is returned at
 * once so the caller can observe it before the result arrives. startFingerCapture works
 * differently: it configures the FingerCapture singleton from KycReverificationSDK globals, loads
 * declaration data through a callback, and writes that data back into shared KycReverificationSDK
 * maps.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse
import com.zalmevex.reverification.enduserverification.model.GenerateCafResponse
import com.zalmevex.reverification.enduserverification.model.kycverification.CocpDkycStaticResponse
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.zalmevex.reverification.communicator.EkycStaticDataListener
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.enduserverification.kycverification.repo.EndUserKYCRepo
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleRequest
import com.zalmevex.reverification.enduserverification.model.CocpStaticDkycRequest
import com.zalmevex.reverification.enduserverification.model.GenerateCafRequest
import com.zalmevex.reverification.enduserverification.model.MnpDetails
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.PersonalBean
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.network.utils.buildRequestData
import com.zalmevex.reverification.ui.base.BaseViewModel
import com.zalmevex.reverification.util.SingleLiveEvent
import com.zalmevex.reverification.util.Utils
import kotlinx.coroutines.launch

/**
 * The repository is the only constructor dependency. Loading, success and error state, and
 * handleResponseWithCode, come from BaseViewModel.
 */
class EndUserKYCViewModel constructor(internal val repo: EndUserKYCRepo) :
    BaseViewModel() {

    /**
     * Each call creates its own event, so two calls never share a result. Observe the event this
     * call returns, not one from an earlier call.
     */
    fun parseUPCCode(interactionId: String): SingleLiveEvent<Any?> {
        showLoading()
        val response = SingleLiveEvent<Any?>()
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared. A cancelled call may never reach handleResponseWithCode.
        viewModelScope.launch {
            val result = repo.parseUPCCode(interactionId)
            // Only the first closure receives the response event. The second receives just the
            // ViewModel, so anything it does cannot post to this event.
            handleResponseWithCode(
                result,
                EndUserKYCViewModelParseUPCCodeClosure1x1(this@EndUserKYCViewModel, response),
                EndUserKYCViewModelParseUPCCodeClosure1x2(this@EndUserKYCViewModel),
            )
        }
        // This returns before the repo call finishes. The event stays empty until the first
        // closure posts to it.
        return response
    }

    /**
     * The repo gets all three identifiers as given; this method does not check them.
     */
    fun operatorInfo(msisdn: String, storeId: String, posCircleId: String): SingleLiveEvent<Any?> {
        showLoading()
        val response = SingleLiveEvent<Any?>()
        viewModelScope.launch {
            val result = repo.operatorInfo(msisdn, storeId, posCircleId)
            handleResponseWithCode(
                result,
                EndUserKYCViewModelOperatorInfoClosure1x1(this@EndUserKYCViewModel, response),
                EndUserKYCViewModelOperatorInfoClosure1x2(this@EndUserKYCViewModel),
            )
        }
        return response
    }

    /* Check pin code */
    fun hitPinCodeApi(pinCodeRequest: PinCodeRequest): SingleLiveEvent<Any?> {
        showLoading()
        val response = SingleLiveEvent<Any?>()
        viewModelScope.launch {
            val result = repo.checkPin(pinCodeRequest)
            handleResponseWithCode(
                result,
                EndUserKYCViewModelHitPinCodeApiClosure1x1(this@EndUserKYCViewModel, response),
                EndUserKYCViewModelHitPinCodeApiClosure1x2(this@EndUserKYCViewModel),
            )
        }
        return response
    }

    /* Face dedupe status */
    fun getFaceDedupeStatus(faceDedupeRequest: FaceDedupeRequest): SingleLiveEvent<FaceValidationResponseWrapper> {
        showLoading()
        val response = SingleLiveEvent<FaceValidationResponseWrapper>()
        viewModelScope.launch {
            val result = repo.getFaceDedupeStatus(faceDedupeRequest)
            handleResponseWithCode(
                result,
                EndUserKYCViewModelGetFaceDedupeStatusClosure1x1(this@EndUserKYCViewModel, response),
                EndUserKYCViewModelGetFaceDedupeStatusClosure1x2(this@EndUserKYCViewModel),
            )
        }
        return response
    }

    /* Generate CAF Api*/
    fun generateCaf(request: GenerateCafRequest.RequestParams): SingleLiveEvent<GenerateCafResponse> {
        showLoading()
        val response = SingleLiveEvent<GenerateCafResponse>()
        viewModelScope.launch {
            val result = repo.generateCaf(request)
            handleResponseWithCode(
                result,
                EndUserKYCViewModelGenerateCafClosure1x1(this@EndUserKYCViewModel, response),
                EndUserKYCViewModelGenerateCafClosure1x2(this@EndUserKYCViewModel),
            )
        }
        return response
    }

    /* Face Validation Api*/
    fun executeValidatePosImage(request: FaceValidationRequest): SingleLiveEvent<ValidatePosImageResponse> {
        showLoading()
        val response = SingleLiveEvent<ValidatePosImageResponse>()
        viewModelScope.launch {
            val result = repo.validatePosImage(request)
            handleResponseWithCode(
                result,
                EndUserKYCViewModelExecuteValidatePosImageClosure1x1(this@EndUserKYCViewModel, response),
                EndUserKYCViewModelExecuteValidatePosImageClosure1x2(this@EndUserKYCViewModel),
            )
        }
        return response
    }


    /**
     * Shows loading, then asks FingerCapture for the declaration data of declarationType. On
     * failure it shows a toast and the error state, and the listener is never called. On success
     * it calls the listener first and only then shows success. Any state the listener sets is
     * therefore in place before the success state is shown.
     */
    private fun loadLanguageData(
        ekycStaticDataListener: EkycStaticDataListener,
        declarationType: String,
    ) {
        showLoading()
        FingerCapture.getInstance().loadLanguage(declarationType,
            object : FingerCapture.LanguageCallback {
                override fun onFail(errorMsg: String) {
                    Utils.showToast(errorMsg)
                    showErrorState(errorMsg)
                }

                override fun onSuccess(result: DeclarationResponseData.Result) {
                    ekycStaticDataListener.onSuccess(result)
                    showSuccess()
                }
            })
    }

    /**
     * The order matters here. The auth token is set and FingerCapture is initialized before the
     * language load starts, so the load runs on the configured singleton.
     */
    fun startFingerCapture(): MutableLiveData<DeclarationResponseData.Result> {
        val responseData = MutableLiveData<DeclarationResponseData.Result>()

        // A null SDK auth token becomes an empty string here rather than being left unset.
        FingerCapture.getInstance().authToken = KycReverificationSDK.authToken ?: ""

        FingerCapture.getInstance().initialize(
            KycReverificationSDK.application,
            KycReverificationSDK.buildType,
            NativeEncryptionUtils.APP_NAME.SIM_SWAP,
            KycReverificationSDK.posCircleId,
        )
        // loadLanguageData also calls showLoading, so loading is requested twice on this path.
        showLoading()
        loadLanguageData(
            EkycStaticDataListener { result ->
                // Cache declaration data in the SDK's in-memory maps
                KycReverificationSDK.languageList = Utils.toSelectItems(result.languages)
                // Each HashMap constructor makes a new map from the result's entries and replaces
                // the SDK's earlier map as a whole. Entries from an earlier load do not survive a
                // reload.
                KycReverificationSDK.formDataMap = HashMap(result.consents.customer)
                KycReverificationSDK.requestParams = HashMap(result.declarations.customerDeclaration)
                KycReverificationSDK.paymentMap = HashMap(result.declarations.posDeclaration)
                //Push live data to observers
                responseData.postValue(result)
            },
            declarationType = "cocp_end_user_kyc"
        )
        // Only onSuccess posts to this LiveData. If the language load fails, observers receive
        // nothing and must rely on the error state. postValue can be called from any thread.
        return responseData
    }

    /*Customer dkyc static data json */
    fun fetchCOCPDKYCStaticData(): SingleLiveEvent<CocpDkycStaticResponse?> {
        showLoading()
        val response = SingleLiveEvent<CocpDkycStaticResponse?>()
        viewModelScope.launch {
            // The request is built inside the coroutine, so ekycReference and authKey are read
            // from KycReverificationSDK when the coroutine runs, not when this method is called.
            val cocpStaticDkycRequest = CocpStaticDkycRequest(
                buildRequestData(),
                CocpStaticDkycRequest.RequestParams(
                    KycReverificationSDK.ekycReference,
                    KycReverificationSDK.authKey
                )
            )
            val result = repo.fetchCOCPDKYCStaticData(cocpStaticDkycRequest)
            handleResponseWithCode(
                result,
                EndUserKYCViewModelFetchCOCPDKYCStaticDataClosure1x1(this@EndUserKYCViewModel, response),
                EndUserKYCViewModelFetchCOCPDKYCStaticDataClosure1x2(this@EndUserKYCViewModel),
            )
        }
        return response
    }

    /* Operator Eligibility Api*/
    fun checkOperatorEligibility(msisdn: String): SingleLiveEvent<CheckEligibilityResponse> {
        showLoading()
        val response = SingleLiveEvent<CheckEligibilityResponse>()
        viewModelScope.launch {
            val result = repo.operatorEligibility(msisdn)
            handleResponseWithCode(
                result,
                EndUserKYCViewModelCheckOperatorEligibilityClosure1x1(this@EndUserKYCViewModel, response),
                EndUserKYCViewModelCheckOperatorEligibilityClosure1x2(this@EndUserKYCViewModel),
            )
        }
        return response
    }

    /* Check Network Circle Api */
    fun checkNetworkCircle(request: CheckNetworkCircleRequest): SingleLiveEvent<BaseResponse<*>> {
        showLoading()
        val response = SingleLiveEvent<BaseResponse<*>>()
        viewModelScope.launch {
            val result = repo.checkNetworkCircle(request)
            handleResponseWithCode(
                result,
                EndUserKYCViewModelCheckNetworkCircleClosure1x1(this@EndUserKYCViewModel, response),
                EndUserKYCViewModelCheckNetworkCircleClosure1x2(this@EndUserKYCViewModel, response),

            )
        }
        return response
    }

    /* Otp Api */
    fun otpCommons(
        otpRequest: OtpRequest,
    ): SingleLiveEvent<Boolean> {
        showLoading()
        val response = SingleLiveEvent<Boolean>()
        viewModelScope.launch {
            val result = repo.otpCommons(otpRequest)
            handleResponseWithCode(
                result,
                EndUserKYCViewModelOtpCommonsClosure1x1(this@EndUserKYCViewModel, response),
                EndUserKYCViewModelOtpCommonsClosure1x2(this@EndUserKYCViewModel),

                )
        }
        return response
    }

    /**
     * The nullable lists and beans go to the repo unchanged. isEkyc itself is not forwarded; it
     * only sets request.kycType below.
     */
    fun submitEndUserVerification(
        journey: String,
        request: ReverificationFormData,
        files: ArrayList<DocumentDetailsBean>?,
        selfieImagePath: ArrayList<AddressBeanList>?,
        personalBean: PersonalBean?,
        idProofs: List<DeclarationBean>?,
        isEkyc: Boolean?,
        mnpDetails: MnpDetails?,
    ): SingleLiveEvent<Any?> {
        showLoading()
        val response = SingleLiveEvent<Any?>()

        // This writes into the caller's request object before launch. Only true gives "EKYC";
        // false and null both give "DKYC". So a missing isEkyc flag is submitted as DKYC.
        request.kycType = if (isEkyc == true) "EKYC" else "DKYC"

        viewModelScope.launch {
            // journey is passed through as it is. kycType is the only field this method sets on
            // request before sending.
            val result = repo.submitEndUserVerification(
                journey,
                request,
                files,
                selfieImagePath,
                personalBean,
                idProofs,
                mnpDetails
            )

            handleResponseWithCode(
                result,
                EndUserKYCViewModelSubmitEndUserVerificationClosure1x1(this@EndUserKYCViewModel, response),
                EndUserKYCViewModelSubmitEndUserVerificationClosure1x2(this@EndUserKYCViewModel),
            )
        }
        // This returns before the submission completes. The first closure is the only one given
        // this event.
        return response
    }
}
