/*
 * Drives retailer login. generateOtp requests an OTP and verifyOtp submits it. Each runs its
 * use-case call on an io thread, delivers on the main thread, and reports through a fresh
 * SingleLiveEvent returned to the caller. Both show a loading state first, then either reset it or
 * post the error message. After verification succeeds, the device's Firebase token is fetched and
 * registered in the background, and the session time is stored.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.login

import android.os.Build
import androidx.lifecycle.LiveData
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerOtpLoginRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.AppSessionUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.RetailerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class LoginViewModel : BaseViewModel() {
    private val retailerAccountUseCase: RetailerAccountUseCase

    private val appSessionUseCase: AppSessionUseCase
    val otpSentEvent = SingleLiveEvent<String>()
    val errorMessageEvent = SingleLiveEvent<String>()
    /**
     * Each call returns a new event. It gets true once the request succeeds, or false after the
     * error message has been posted.
     */
    fun generateOtp(lapuNumber: String, otpSignature: String): LiveData<Boolean> {
        val liveData = SingleLiveEvent<Boolean>()
        showLoadingMessage("Requesting OTP...")
        retailerAccountUseCase.generateOtp(lapuNumber, otpSignature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(createObserver(
                        { resetState();liveData.setValue(true) },
                        {
                            postError(it.message);liveData.setValue(false)
                        }
                ))
        return liveData
    }

    fun saveUuid(uuid: String) {
        appSessionUseCase.setUuid(uuid)
    }

    fun verifyOtp(otp: String): LiveData<*> {
        val liveData = SingleLiveEvent<Any>()
        showLoading()
        // Apart from the entered OTP and the device API level as text, every field is a fixed
        // value.
        val vo = RetailerOtpLoginRequestVO("com.zalmevex.agilelab.bossdth", "MBOSS", "33", Build.VERSION.SDK_INT.toString(), otp)

        // The map step only starts the token request and passes the response through unchanged, so
        // the login result never waits for or depends on token registration.
        retailerAccountUseCase.verifyOtp(vo)
                .map { response ->
                    // After a successful login, register the device's Firebase token with the backend
                    try {
                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener {
                                    try {
                                        // getResult throws when the token task failed; the inner
                                        // catch only logs that.
                                        val token = it.getResult() as String?

                                        val disposable = token?.let {
                                            retailerAccountUseCase.registerFCMToken(it)
                                                    .subscribeOn(Schedulers.io())
                                                    .subscribe({
                                                        // Comparing with true makes a null data value count
                                                        // as a failed registration.
                                                        if (it.data == true)
                                                            Timber.i("(Login) Firebase Token registered")
                                                        else
                                                            Timber.e("(Login, api) Unable to register Firebase Token")
                                                    }, {
                                                        Timber.e(it, "(Login, api) Unable to register Firebase Token")
                                                    })
                                        }
                                        if (disposable == null) {
                                            Timber.e(Throwable("(on-device, Login) FCM token is null"), "Unable to get Firebase Token from getInstanceId method")
                                        }

                                    } catch (e: Exception) {
                                        Timber.d(Throwable("getInstanceId failed, Google play services might be disabled" + e.localizedMessage))
                                    }
                                }
                    } catch (e: Exception) {
                        Timber.d(Throwable("getInstanceId failed, Google play services might be disabled" + e.localizedMessage))
                    }
                    response
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(
                        {
                            // The session time is recorded only on success, before the caller
                            // receives the response data.
                            appSessionUseCase.setTime(AppUtils.instance.currentTime)
                            resetState()
                            liveData.setValue(it.data)
                        },
                        { postError(it.message) }
                ))
        return liveData
    }

    /**
     * Runs after the property initializers above and assigns both use cases before any public
     * method can use them.
     */
    init {
        val customDIHandler = CustomDIHandler.instance
        retailerAccountUseCase = customDIHandler.getRetailerAccountUseCase()
        appSessionUseCase = customDIHandler.getAppSessionUseCase()
    }
}
