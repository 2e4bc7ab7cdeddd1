/*
 * Exposes the device-management call to the UI as LiveData. manageDevice subscribes to the
 * repository's Single, adds the subscription to a CompositeDisposable, and sends each outcome to
 * one of two streams. Successful wrapped responses go to manageDeviceLiveData, and failure
 * messages go to errorLiveData, so the UI has to observe both.
 */
package com.garnerex.retailer.feature.mydevice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.mydevice.dto.ManageDeviceRequestDto
import com.garnerex.retailer.feature.mydevice.dto.ManageDeviceResponseDto
import com.garnerex.retailer.feature.mydevice.repository.ManageDeviceRepository
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ManageDeviceViewModel : ViewModel() {
    private  val mManageDeviceResponseDTO = MutableLiveData<APBCommonRestResponse<ManageDeviceResponseDto>>()
    private  val mManageDeviceErrorLiveData = MutableLiveData<String?>()
    private val mCompositeDisposable = CompositeDisposable()
    private val mManageDeviceRepository = ManageDeviceRepository()
    val manageDeviceLiveData: LiveData<APBCommonRestResponse<ManageDeviceResponseDto>>
        get() =  mManageDeviceResponseDTO
    val errorLiveData: LiveData<String?>
        get() = mManageDeviceErrorLiveData
    fun manageDevice(dto:ManageDeviceRequestDto){
         // postValue is used because the callbacks may arrive off the main thread; LiveData then
         // hands the latest value to observers on the main thread.
         mManageDeviceRepository.manageDevice(dto).subscribe(object : SingleObserver<APBCommonRestResponse<ManageDeviceResponseDto>>{
             override fun onError(e: Throwable) {
              mManageDeviceErrorLiveData.postValue(e.message)
             }

             override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
             }

             override fun onSuccess(response: APBCommonRestResponse<ManageDeviceResponseDto>) {
                 // The repository delivers Volley errors as successful emissions, so network
                 // failures reach errorLiveData through this else branch rather than through
                 // onError.
                 if(response.isSuccessful){
                     mManageDeviceResponseDTO.postValue(response)
                 }else{
                      mManageDeviceErrorLiveData.postValue(response.errorMessage)
                 }

             }

         })

    }
}
