/*
 * Runs device validation through DeviceValidationRepo and exposes the outcome as two read-only
 * LiveData streams. validateDevice passes its five arguments to the repo and subscribes to the
 * returned Single. A successful response goes to the success stream, while an unsuccessful
 * response or a thrown error puts a message on the error stream. Each subscription's Disposable is
 * kept in one shared CompositeDisposable.
 */
package com.garnerex.retailer.feature.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBResponse
import com.garnerex.retailer.feature.login.repository.DeviceValidationRepo

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DeviceValidationViewModel : ViewModel() {
    private val mDeviceValidationLiveData = MutableLiveData<APBResponse>()
    private val mDeviceValidationErrorLiveData = MutableLiveData<String>()

    private val mCompositeDisposable = CompositeDisposable()

    private val mDeviceValidationRepo=DeviceValidationRepo()

    val deviceValidationLiveData:LiveData<APBResponse>
        get() {
            return mDeviceValidationLiveData
        }

    val deviceValidationErrorLiveData:LiveData<String>
        get() {
            return mDeviceValidationErrorLiveData
        }

    fun validateDevice(verificationToken:String,customerId:String,otpCode:String,imeiNumber:String,ipAddress:String) {
        mDeviceValidationRepo.validateDevice(verificationToken, customerId, otpCode, imeiNumber, ipAddress)
            .subscribe(object : SingleObserver<APBResponse> {
                override fun onSuccess(response: APBResponse) {
                    if (response.isSuccessful) {
                        // postValue lets the Single emit on any thread; if several values are
                        // posted before the main thread runs, observers see only the last.
                        mDeviceValidationLiveData.postValue(response)
                    } else {
                        // An unsuccessful response still arrives through onSuccess, so its
                        // messageText joins the onError path on the error stream.
                        mDeviceValidationErrorLiveData.postValue(response.messageText)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    mDeviceValidationErrorLiveData.postValue(e.message)
                }

            })
    }

}
