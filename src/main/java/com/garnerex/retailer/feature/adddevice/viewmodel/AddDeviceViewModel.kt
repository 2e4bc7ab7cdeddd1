/*
 * Exposes QR verification to the add-device screen through two LiveData streams: successful
 * responses go to addDeviceQrLiveData and failure messages go to errorLiveData.
 * doVerifyAddDeviceQR subscribes to the repository's Single, adds the subscription to a
 * CompositeDisposable and splits the result on its isSuccessful flag. Values are delivered with
 * postValue, so the callbacks may run on a non-main thread.
 */
package com.garnerex.retailer.feature.adddevice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.adddevice.dto.AddDeviceRequestDTO
import com.garnerex.retailer.feature.adddevice.dto.VerifyAddDeviceResponseDTO
import com.garnerex.retailer.feature.adddevice.repository.AddDeviceQRRepository
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AddDeviceViewModel : ViewModel() {

    private val mVerifyAddDeviceResponseDTO =
        MutableLiveData<APBCommonRestResponse<VerifyAddDeviceResponseDTO>>()
    private val mValidateQreErrorLiveData = MutableLiveData<String>()
    /**
     * Collects each verification subscription as it is added in onSubscribe.
     */
    private val mCompositeDisposable = CompositeDisposable()

    private val mAddDeviceQRRepository: AddDeviceQRRepository =
        AddDeviceQRRepository()

    val addDeviceQrLiveData: LiveData<APBCommonRestResponse<VerifyAddDeviceResponseDTO>>
        get() = mVerifyAddDeviceResponseDTO

    val errorLiveData: LiveData<String>
        get() = mValidateQreErrorLiveData

    fun doVerifyAddDeviceQR(addDeviceRequestDTO: AddDeviceRequestDTO) {
        mAddDeviceQRRepository.doValidateQr(addDeviceRequestDTO)
            .subscribe(object : SingleObserver<APBCommonRestResponse<VerifyAddDeviceResponseDTO>> {
                // This is reached only by Rx-level failures; network errors arrive through
                // onSuccess as unsuccessful responses, and both paths end on the same error
                // LiveData.
                override fun onError(e: Throwable) {
                    mValidateQreErrorLiveData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(search: APBCommonRestResponse<VerifyAddDeviceResponseDTO>) {
                    // An unsuccessful response posts only its errorMessage and leaves the last
                    // successful value unchanged.
                    if (search.isSuccessful) {
                        val metaDescription = search.metaDescription
                        mVerifyAddDeviceResponseDTO.postValue(search)
                    } else {
                        mValidateQreErrorLiveData.postValue(search.errorMessage)
                    }
                }
            })
    }
}
