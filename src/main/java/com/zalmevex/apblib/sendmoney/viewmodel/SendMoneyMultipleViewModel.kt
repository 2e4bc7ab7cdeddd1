/*
 * Makes three auth calls through NewDmtRepo: sending an OTP, verifying an MPIN and verifying an
 * OTP. Each outcome is exposed as a pair of public events, one for the response and one for error
 * text. Every method subscribes to the repo's Single and adds its Disposable to the shared
 * CompositeDisposable. It then rebuilds the common response into that call's own response type,
 * except that code AH005 goes to the error event as a fixed session-expired message. The view
 * model sets no order between the calls; callers decide which to make and supply the token.
 */
package com.zalmevex.apblib.sendmoney.viewmodel

import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPRequest
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPResponse
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinResponse
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPResponse
import com.zalmevex.apblib.sendmoney.repo.NewDmtRepo
import com.normevio.view.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SendMoneyMultipleViewModel : ViewModel(){

    private val newDmtRepo: NewDmtRepo = NewDmtRepo()
    /**
     * Collects the Disposable of every call started here; each one is added in onSubscribe.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Each call has a response event and an error event, and the error event carries either the
     * AH005 text or the Throwable message, which can be null.
     */
    var authSendOtpResponse: SingleLiveEvent<AuthSendOTPResponse> = SingleLiveEvent()
    var authSendOtpError: SingleLiveEvent<String> = SingleLiveEvent()

    var authVerifyOtpResponse: SingleLiveEvent<AuthVerifyOTPResponse> = SingleLiveEvent()
    var authVerifyOtpError: SingleLiveEvent<String> = SingleLiveEvent()

    var authVerifyMpinResponse: SingleLiveEvent<AuthVerifyMpinResponse> = SingleLiveEvent()
    var authVerifyMpinError: SingleLiveEvent<String> = SingleLiveEvent()


    /**
     * The url defaults to dmt/v1/auth/otp and the token to an empty string; unlike the two verify
     * methods, the request comes first and the token last.
     */
    fun authSendTransactionOtp(
        requestDto: AuthSendOTPRequest,
        url: String = "dmt/v1/auth/otp",
        token: String = "") {

        // The repo call here takes the request, the url, an empty string and then the token,
        // whereas authVerifyMpin and authVerifyOtp take the token first.
        newDmtRepo.authSendOtp(requestDto, url, "",token)
            .subscribe(object : SingleObserver<APBCommonRestResponse<AuthSendOTPResponse.AuthSendOTPData>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<AuthSendOTPResponse.AuthSendOTPData>) {
                    // The common response is repacked into the screen's own type: code,
                    // metaDescription as description, status and the data as is.
                    val response1 = AuthSendOTPResponse(
                        AuthSendOTPResponse.AuthSendOTPMeta(
                            code = response.code,
                            description = response.metaDescription,
                            status = response.status
                        ),
                        response.data
                    )
                    // Only AH005 is checked, and every other code goes to authSendOtpResponse, so
                    // observers must read the meta code and status themselves. Example: code AH005
                    // posts the fixed text to authSendOtpError and nothing to authSendOtpResponse.
                    if (response.code == "AH005") {
                        authSendOtpError.postValue("Sorry! Transaction session is expired. Please initiate the transaction again.")
                    } else {
                        authSendOtpResponse.postValue(response1)
                    }
                }

                // Any error the Single signals is reduced to its message; the Throwable itself is
                // not kept.
                override fun onError(e: Throwable) {
                    authSendOtpError.postValue(e.message)
                }
            })

    }

    /**
     * The token has no default and must be passed first; the url defaults to dmt/v1/auth/mpin.
     */
    fun authVerifyTransactionMpin(
        token: String,
        requestDto: AuthVerifyMpinRequest,
        url: String = "dmt/v1/auth/mpin"
    ) {

        newDmtRepo.authVerifyMpin(token, requestDto, url,"")
            .subscribe(object : SingleObserver<APBCommonRestResponse<AuthVerifyMpinResponse.AuthVerifyMpinData>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<AuthVerifyMpinResponse.AuthVerifyMpinData>) {
                    // Repacks the response the same way as authSendTransactionOtp, into the MPIN
                    // response types.
                    val response1 = AuthVerifyMpinResponse(
                        AuthVerifyMpinResponse.AuthVerifyMpinMeta(
                            code = response.code,
                            description = response.metaDescription,
                            status = response.status
                        ),
                        response.data
                    )
                    // AH005 again replaces the response with the fixed session-expired text, and
                    // any other code is posted as the response.
                    if (response.code == "AH005") {
                        authVerifyMpinError.postValue("Sorry! Transaction session is expired. Please initiate the transaction again.")
                    } else {
                        authVerifyMpinResponse.postValue(response1)
                    }
                }

                override fun onError(e: Throwable) {
                    authVerifyMpinError.postValue(e.message)
                }
            })

    }

    /**
     * The token comes first with no default, and the url defaults to dmt/v1/auth/otp/verify.
     */
    fun authVerifyTransactionOtp(
        token: String,
        requestDto: AuthVerifyOTPRequest,
        url: String = "dmt/v1/auth/otp/verify"
    ) {

        // The empty string takes the fourth slot here, as in authVerifyMpin.
        newDmtRepo.authVerifyOtp(token, requestDto, url,"")
            .subscribe(object : SingleObserver<APBCommonRestResponse<AuthVerifyOTPResponse.AuthVerifyOTPData>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<AuthVerifyOTPResponse.AuthVerifyOTPData>) {
                    val response1 = AuthVerifyOTPResponse(
                        AuthVerifyOTPResponse.AuthVerifyOTPMeta(
                            code = response.code,
                            description = response.metaDescription,
                            status = response.status
                        ),
                        response.data
                    )
                    // An AH005 reply reaches only authVerifyOtpError, and any other reply only
                    // authVerifyOtpResponse, so each reply fires exactly one event.
                    if (response.code == "AH005") {
                        authVerifyOtpError.postValue("Sorry! Transaction session is expired. Please initiate the transaction again.")
                    } else {
                        authVerifyOtpResponse.postValue(response1)
                    }
                }

                override fun onError(e: Throwable) {
                    authVerifyOtpError.postValue(e.message)
                }
            })

    }
}
