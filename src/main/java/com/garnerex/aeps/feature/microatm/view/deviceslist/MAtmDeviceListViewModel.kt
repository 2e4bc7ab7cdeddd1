/*
 * Supplies device data to the micro-ATM device list screen. Two fetches read the repository on the
 * IO dispatcher and pass the list to a callback on the main dispatcher, while getPairedList
 * streams terminal details into LiveData as Loading, then each flow result, each followed by
 * DoNothing.
 */
package com.garnerex.aeps.feature.microatm.view.deviceslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.repository.devicelist.DeviceListRepo
import com.garnerex.aeps.feature.microatm.repository.devicelist.DeviceListRepoImp
import com.garnerex.aeps.feature.microatm.repository.devicelist.TerminalDetailsRepo
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MAtmDeviceListViewModel : MAtmBaseViewModel() {
    var deviceDetailResult : DeviceDetailModal?=null
    var screenName : String?=null
    /**
     * Every fetch below reads this property when it runs, so assigning another DeviceListRepo
     * changes where later calls get data.
     */
    var deviceListRepo: DeviceListRepo = DeviceListRepoImp()
    /**
     * Returns the launched Job so the caller can cancel or join it; getAllDevices launches the
     * same way but returns nothing.
     */
    fun getAllDevice(data: (List<DeviceDetailEntity>) -> Unit): Job {
        return viewModelScope.launch(coroutineDispatcherProvider.io) {
            val devicesList = deviceListRepo.getAllDeviceFromDB()
            // The callback runs on the main dispatcher, so it may touch views.
            withContext(coroutineDispatcherProvider.main) {
                data.invoke(devicesList)
            }

        }
    }
    fun getAllDevices(data: (List<DeviceDetailEntity>) -> Unit) {
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            val devicesList = deviceListRepo.getDevicesList()
            withContext(coroutineDispatcherProvider.main) {
                data.invoke(devicesList)
            }

        }
    }


    private val _terminalDetailsResponse =
        MutableLiveData<MAtmResult<TerminalDetailResponse>>()
    internal val terminalDetailsResponse: LiveData<MAtmResult<TerminalDetailResponse>> =
        _terminalDetailsResponse
    fun getPairedList() = viewModelScope.launch {
        _terminalDetailsResponse.postValue(MAtmResult.Loading())
        // This compiles because the property's type is also a TerminalDetailsRepo; the local
        // shadows that property.
        val deviceListRepo: TerminalDetailsRepo = this@MAtmDeviceListViewModel.deviceListRepo
        deviceListRepo.getTerminalDetails().collect {
            _terminalDetailsResponse.postValue(it)
            // postValue keeps only the newest pending value, so an immediate DoNothing could
            // replace the result unseen; the 300 ms gap lets observers receive it first.
            delay(300)
            // Clear the posted result shortly after delivering it
            _terminalDetailsResponse.postValue(MAtmResult.DoNothing())
        }

    }
}
