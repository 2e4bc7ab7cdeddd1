/*
 * Wraps each remote call of a KYC and authentication flow in a ViewModel. Every public method asks
 * NewDmtRepo for a Single, subscribes with an anonymous SingleObserver, and turns the outcome into
 * an event on a success/error pair of SingleLiveEvent fields. Successful APBCommonRestResponse
 * envelopes are repacked from their code, description, status and data into the response DTO that
 * observers expect. Eight of the ten methods reroute a response code of "AH005" to the error event
 * with a session-expired message, so the success event never carries it. Every subscription's
 * Disposable goes into one shared CompositeDisposable.
 */
package com.zalmevex.apblib.sendmoney.viewmodel

import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.AadhaarEligibilityRequest
import com.zalmevex.apblib.sendmoney.dto.AadhaarEligibilityResponse.AadhaarEligibilityMeta
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPRequest
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPResponse
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPResponse.AuthSendOTPData
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPResponse.AuthSendOTPMeta
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinResponse
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinResponse.AuthVerifyMpinData
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinResponse.AuthVerifyMpinMeta
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPResponse
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPResponse.AuthVerifyOTPData
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPResponse.AuthVerifyOTPMeta
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthRequest
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthResponse
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthResponse.CustomerBioAuthData
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthResponse.CustomerBioAuthMeta
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycRequest
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycResponse
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycResponse.CustomerEkycData
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycResponse.CustomerEkycMeta
import com.zalmevex.apblib.sendmoney.dto.ValidateUidResponse
import com.zalmevex.apblib.sendmoney.dto.ValidateUidResponse.ValidateUidMeta
import com.zalmevex.apblib.sendmoney.dto.ValidateUidResponse.ValidateUidResponseData
import com.zalmevex.apblib.sendmoney.repo.NewDmtRepo
import com.normevio.view.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Screens observe the public event fields and call the methods below; each call's result arrives
 * only through those fields, never as a return value.
 */
class KycViewModel : ViewModel() {

    /**
     * One repository per ViewModel, shared by every call below; all network requests go through
     * it.
     */
    private var newDmtRepo = NewDmtRepo()
    /**
     * Collects the Disposable of every subscription made here, handed over in each observer's
     * onSubscribe.
     */
    private var mCompositeDisposable: CompositeDisposable
    /**
     * Holds only the meta part (code, description, status), since the eligibility check builds no
     * data object.
     */
    var aadhaarEligibilityResponse: SingleLiveEvent<AadhaarEligibilityMeta>
    var aadhaarEligibilityError: SingleLiveEvent<String>
    var validateUidResponse: SingleLiveEvent<ValidateUidResponse>
    var validateUidError: SingleLiveEvent<String>
    /**
     * Shared by authSendOtp and authSendTransactionOtp, so an observer cannot tell from the event
     * which of the two produced it; the same holds for the OTP-verify and MPIN pairs below.
     */
    var authSendOtpResponse: SingleLiveEvent<AuthSendOTPResponse>
    var authSendOtpError: SingleLiveEvent<String>
    var authVerifyOtpResponse: SingleLiveEvent<AuthVerifyOTPResponse>
    var authVerifyOtpError: SingleLiveEvent<String>
    var authVerifyMpinResponse: SingleLiveEvent<AuthVerifyMpinResponse>
    var authVerifyMpinError: SingleLiveEvent<String>
    var customerEkycResponse: SingleLiveEvent<CustomerEkycResponse>
    var customerEkycError: SingleLiveEvent<String>
    var customerBioAuthResponse: SingleLiveEvent<CustomerBioAuthResponse>
    var customerBioAuthError: SingleLiveEvent<String>

    /**
     * The event fields are declared without initialisers, so each must be assigned here before the
     * instance is usable; a field left out would not compile as a non-null var.
     */
    init {
        mCompositeDisposable = CompositeDisposable()
        aadhaarEligibilityResponse = SingleLiveEvent()
        aadhaarEligibilityError = SingleLiveEvent()
        validateUidResponse = SingleLiveEvent()
        validateUidError = SingleLiveEvent()
        authSendOtpResponse = SingleLiveEvent()
        authSendOtpError = SingleLiveEvent()
        authVerifyOtpResponse = SingleLiveEvent()
        authVerifyOtpError = SingleLiveEvent()
        authVerifyMpinResponse = SingleLiveEvent()
        authVerifyMpinError = SingleLiveEvent()
        customerEkycResponse = SingleLiveEvent()
        customerEkycError = SingleLiveEvent()
        customerBioAuthResponse = SingleLiveEvent()
        customerBioAuthError = SingleLiveEvent()
    }

    /**
     * Registration variant: sends the caller's session id to the repository and reports an expired
     * session in registration wording; the url defaults to the OTP send path but can be
     * overridden.
     */
    fun authSendOtp(
        requestDto: AuthSendOTPRequest,
        feSessionId: String, url: String = "dmt/v1/auth/otp"
    ) {
        // The repository is given the arguments in the order request, url, session id, which
        // differs from the order of this method's parameters.
        newDmtRepo.authSendOtp(requestDto, url, feSessionId).subscribe(object : SingleObserver<APBCommonRestResponse<AuthSendOTPData>>{
            override fun onSuccess(response: APBCommonRestResponse<AuthSendOTPData>) {
                // Built before the code check, so the object is discarded when the AH005 branch is
                // taken.
                val authSendOTPResponse = AuthSendOTPResponse(
                    AuthSendOTPMeta(
                        response.code,
                        response.metaDescription,
                        response.status
                    ),
                    response.data
                )
                // Example: a response with code "AH005" and non-null data posts only the expiry
                // message to authSendOtpError; the data never reaches authSendOtpResponse. Any
                // other code, including failure codes, is posted as a success event for the
                // observer to inspect.
                if (response.code == "AH005")
                    authSendOtpError.postValue("Sorry! Customer registration session is expired. Please initiate the registration again.")
                else
                    authSendOtpResponse.postValue(authSendOTPResponse)
            }

            // Called when the subscription starts, before onSuccess or onError, so the Disposable
            // is held while the request is in flight.
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            // Network and parsing failures end here; if the throwable has no message, the posted
            // value is null, so observers should allow for that.
            override fun onError(e: Throwable) {
                authSendOtpError.postValue(e.message)
            }
        })
    }

    /**
     * Transaction variant of authSendOtp: takes an optional token, passes no caller session id,
     * and uses transaction wording for an expired session. Called with only a request, it uses url
     * "dmt/v1/auth/otp" and token "".
     */
    fun authSendTransactionOtp(
        requestDto: AuthSendOTPRequest, url: String = "dmt/v1/auth/otp", token: String = "") {
        // An empty string is passed as the session id, with the token as the fourth argument;
        // authSendOtp above passes no token at all.
        newDmtRepo.authSendOtp(requestDto, url, "", token)
            .subscribe(object : SingleObserver<APBCommonRestResponse<AuthSendOTPData>>{
                override fun onSuccess(response: APBCommonRestResponse<AuthSendOTPData>) {
                    val authSendOTPResponse = AuthSendOTPResponse(
                        AuthSendOTPMeta(
                            response.code,
                            response.metaDescription,
                            response.status
                        ),
                        response.data
                    )
                    // Same AH005 rerouting as authSendOtp, but the message speaks of a transaction
                    // rather than a registration.
                    if (response.code == "AH005")
                        authSendOtpError.postValue("Sorry! Transaction session is expired. Please initiate the transaction again.")
                    else
                        authSendOtpResponse.postValue(authSendOTPResponse)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    authSendOtpError.postValue(e.message)
                }
            })
    }

    /**
     * Expression body: the result is what subscribe returns, so callers get nothing useful back
     * and must observe authVerifyMpinResponse or authVerifyMpinError.
     */
    fun authVerifyMpin(token: String, requestDto: AuthVerifyMpinRequest,
                       feSessionId: String, url: String = "dmt/v1/auth/mpin") =
        newDmtRepo.authVerifyMpin(token, requestDto, url, feSessionId)
            .subscribe(object : SingleObserver<APBCommonRestResponse<AuthVerifyMpinData>>{
                override fun onSuccess(response: APBCommonRestResponse<AuthVerifyMpinData>) {
                    val authVerifyMpinResp = AuthVerifyMpinResponse(
                        AuthVerifyMpinMeta(
                            response.code,
                            response.metaDescription,
                            response.status
                        ),
                        response.data
                    )
                    // Registration wording; authVerifyTransactionMpin posts the transaction
                    // message to the same error field.
                    if (response.code == "AH005")
                        authVerifyMpinError.postValue("Sorry! Customer registration session is expired. Please initiate the registration again.")
                    else
                        authVerifyMpinResponse.postValue(authVerifyMpinResp)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    authVerifyMpinError.postValue(e.message)
                }
            })

    /**
     * Verifies the OTP that authSendOtp requested, passing the token first and the caller's
     * session id last to the repository.
     */
    fun authVerifyOtp(token: String, requestDto: AuthVerifyOTPRequest,
                      feSessionId: String, url: String = "dmt/v1/auth/otp/verify") =
        newDmtRepo.authVerifyOtp(token, requestDto, url, feSessionId)
            .subscribe(object : SingleObserver<APBCommonRestResponse<AuthVerifyOTPData>>{
                // A local val named like the property shadows it inside this method, which is why
                // the success branch qualifies the property with this@KycViewModel.
                override fun onSuccess(response: APBCommonRestResponse<AuthVerifyOTPData>) {
                    val authVerifyOtpResponse = AuthVerifyOTPResponse(
                        AuthVerifyOTPMeta(
                            response.code,
                            response.metaDescription,
                            response.status
                        ),
                        response.data
                    )
                    // Without the qualifier on the else branch, postValue would be called on the
                    // local DTO rather than on the event field, and the code would not compile.
                    if (response.code == "AH005")
                        authVerifyOtpError.postValue("Sorry! Customer registration session is expired. Please initiate the registration again.")
                    else
                        this@KycViewModel.authVerifyOtpResponse.postValue(authVerifyOtpResponse)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    authVerifyOtpError.postValue(e.message)
                }
            })

    /**
     * Transaction counterpart of authVerifyMpin: same request type, url default and event fields,
     * with an empty session id passed to the repository.
     */
    fun authVerifyTransactionMpin(token: String, requestDto: AuthVerifyMpinRequest,
                                  url: String = "dmt/v1/auth/mpin") =
        newDmtRepo.authVerifyMpin(token, requestDto, url, "")
            .subscribe(object : SingleObserver<APBCommonRestResponse<AuthVerifyMpinData>>{
                override fun onSuccess(response: APBCommonRestResponse<AuthVerifyMpinData>) {
                    val authVerifyMpinResp = AuthVerifyMpinResponse(
                        AuthVerifyMpinMeta(
                            response.code,
                            response.metaDescription,
                            response.status
                        ),
                        response.data
                    )
                    // Only the message differs from authVerifyMpin's AH005 branch; both post to
                    // authVerifyMpinError.
                    if (response.code == "AH005")
                        authVerifyMpinError.postValue("Sorry! Transaction session is expired. Please initiate the transaction again.")
                    else
                        authVerifyMpinResponse.postValue(authVerifyMpinResp)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    authVerifyMpinError.postValue(e.message)
                }
            })

    /**
     * Transaction counterpart of authVerifyOtp: passes an empty session id and results go to the
     * same authVerifyOtpResponse and authVerifyOtpError fields.
     */
    fun authVerifyTransactionOtp(token: String, requestDto: AuthVerifyOTPRequest,
                                 url: String = "dmt/v1/auth/otp/verify") =
        newDmtRepo.authVerifyOtp(token, requestDto, url, "")
            .subscribe(object : SingleObserver<APBCommonRestResponse<AuthVerifyOTPData>>{
                override fun onSuccess(response: APBCommonRestResponse<AuthVerifyOTPData>) {
                    val authVerifyOtpResponse = AuthVerifyOTPResponse(
                        AuthVerifyOTPMeta(
                            response.code,
                            response.metaDescription,
                            response.status
                        ),
                        response.data
                    )
                    // An expired transaction session is reported as an error even though the
                    // request itself succeeded.
                    if (response.code == "AH005")
                        authVerifyOtpError.postValue("Sorry! Transaction session is expired. Please initiate the transaction again.")
                    else
                        this@KycViewModel.authVerifyOtpResponse.postValue(authVerifyOtpResponse)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    authVerifyOtpError.postValue(e.message)
                }
            })

    /**
     * Takes no url or session id; the repository call gets only the token and request.
     */
    fun checkEligibilityByAadhaar(token: String, requestDto: AadhaarEligibilityRequest) =
        newDmtRepo.checkAadhaarEligibility(token, requestDto)
            .subscribe(object : SingleObserver<APBCommonRestResponse<AadhaarEligibilityMeta>>{
                // No AH005 check here: every successful response, whatever its code, is posted as
                // a success event.
                override fun onSuccess(response: APBCommonRestResponse<AadhaarEligibilityMeta>) {
                    val aadhaarEligibilityResponse = AadhaarEligibilityMeta(
                        response.code,
                        response.metaDescription,
                        response.status
                    )
                    // Qualified for the same shadowing reason as in authVerifyOtp, since the local
                    // val reuses the property's name.
                    this@KycViewModel.aadhaarEligibilityResponse.postValue(aadhaarEligibilityResponse)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    aadhaarEligibilityError.postValue(e.message)
                }
            })

    /**
     * Sends a biometric authentication request with the caller's session id; the url defaults to
     * the customer-biometric path.
     */
    fun customerBioAuth(token: String, requestDto: CustomerBioAuthRequest,
                        feSessionId: String, url: String = "dmt/v1/customer-biometric") =
        newDmtRepo.customerBioAuth(token, requestDto, url, feSessionId)
            .subscribe(object : SingleObserver<APBCommonRestResponse<CustomerBioAuthData>>{
                override fun onSuccess(response: APBCommonRestResponse<CustomerBioAuthData>) {
                    // Unlike the other meta objects in this class, this one is built with status
                    // as its first argument, then code and description.
                    val customerBioAuthResponse = CustomerBioAuthResponse(
                        CustomerBioAuthMeta(
                            response.status,
                            response.code,
                            response.metaDescription
                        ),
                        response.data
                    )
                    // Registration wording; this call has no transaction variant in this class.
                    if (response.code == "AH005")
                        customerBioAuthError.postValue("Sorry! Customer registration session is expired. Please initiate the registration again.")
                    else
                        this@KycViewModel.customerBioAuthResponse.postValue(customerBioAuthResponse)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    customerBioAuthError.postValue(e.message)
                }
            })

    /**
     * Submits the customer e-KYC request with token, url and session id, and reports through
     * customerEkycResponse or customerEkycError.
     */
    fun customerEkyc(token: String, requestDto: CustomerEkycRequest, feSessionId: String,
                     url: String = "dmt/v1/customer-ekyc") =
        newDmtRepo.customerEkyc(token, requestDto, url, feSessionId)
            .subscribe(object : SingleObserver<APBCommonRestResponse<CustomerEkycData>>{
                override fun onSuccess(response: APBCommonRestResponse<CustomerEkycData>) {
                    val customerEkycResponse = CustomerEkycResponse(
                        CustomerEkycMeta(
                            response.code,
                            response.metaDescription,
                            response.status
                        ),
                        response.data
                    )
                    // The check reads response.code, not the built meta, so it does not depend on
                    // the DTO's field order.
                    if (response.code == "AH005")
                        customerEkycError.postValue("Sorry! Customer registration session is expired. Please initiate the registration again.")
                    else
                        this@KycViewModel.customerEkycResponse.postValue(customerEkycResponse)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    customerEkycError.postValue(e.message)
                }
            })

    /**
     * Reuses AadhaarEligibilityRequest as its body and takes no url, so the endpoint is chosen
     * inside the repository.
     */
    fun validateUid(token: String, requestDto: AadhaarEligibilityRequest, feSessionId: String) =
        newDmtRepo.validateUid(token, requestDto, feSessionId)
            .subscribe(object : SingleObserver<APBCommonRestResponse<ValidateUidResponseData>>{
                // As with the eligibility check, any code, including AH005, is delivered as a
                // success event.
                override fun onSuccess(response: APBCommonRestResponse<ValidateUidResponseData>) {
                    val validateUidResponse = ValidateUidResponse(
                        ValidateUidMeta(
                            response.code,
                            response.metaDescription,
                            response.status
                        ),
                        response.data
                    )
                    // Qualified because the local val shadows the validateUidResponse property.
                    this@KycViewModel.validateUidResponse.postValue(validateUidResponse)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                // The only failure path for this call; unlike most methods above, no response code
                // is ever turned into an error here.
                override fun onError(e: Throwable) {
                    validateUidError.postValue(e.message)
                }
            })
}
