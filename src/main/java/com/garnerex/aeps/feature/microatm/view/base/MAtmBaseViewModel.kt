/*
 * Base ViewModel that wraps the POS device driver and the Bluetooth adapter. Key loading runs in
 * two stages: loadKeysIntoDevice sends the key injection data, and on code 0 loadMoreKeys sets the
 * other device parameters. The result, either 0 or the first nonzero code, is posted to
 * keyLoadingResponse. isDeviceActivated looks up stored details for the paired device on the IO
 * dispatcher and hands them back on the main dispatcher.
 */
package com.garnerex.aeps.feature.microatm.view.base

import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnerex.aeps.feature.microatm.acpl.others.IPOS
import com.garnerex.aeps.feature.microatm.db.DbManager
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.dispatcher.CoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.dispatcher.RealCoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.modal.response.Meta
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.Data
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.factories.PosObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class MAtmBaseViewModel : ViewModel() {
    val coroutineDispatcherProvider: CoroutineDispatcherProvider by lazy { RealCoroutineDispatcherProvider() }
    /**
     * This is resolved on first use, so the POS instance is fetched only when a device operation
     * runs.
     */
    protected val iPos: IPOS by lazy { PosObject.getPosInstance() }

    /**
     * Values are written with postValue, which can be called from any thread, so driver callbacks
     * can report codes directly.
     */
    private val _keyLoading = MutableLiveData<Int>()
    val keyLoadingResponse: LiveData<Int> = _keyLoading

    /**
     * Returns null when the device has no Bluetooth adapter.
     */
    fun enableBluetooth(): Boolean? {
        return BluetoothAdapter.getDefaultAdapter()?.enable()
    }

    fun isBlueToothOn(): Boolean {
        val bAdapter = BluetoothAdapter.getDefaultAdapter()
        return bAdapter != null && bAdapter.isEnabled
    }

    fun isDeviceActivated(callback: (List<DeviceDetailEntity>) -> Unit): Job =
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            // When no device is paired, nothing runs and the callback is never called.
            iPos.getPairedDevice()?.let { device ->
                val deviceEntity = DbManager.deviceDetailsDao.getDeviceDetailsEntity(
                    key = device.deviceMac
                )
                withContext(coroutineDispatcherProvider.main) {
                    callback(deviceEntity)
                }
            }
        }

    fun loadKeysIntoDevice(response: KeyInjectionResponse?) {
        loadKeys(response = response)
    }

    private fun setHardCodedValues(): KeyInjectionResponse {
        val data = Data()
        val status = Meta(
            code = "",
            description = "",
            status = 1,
            token = ""
        )
        return KeyInjectionResponse(meta = status, data = data)
    }

    private fun loadKeys(response: KeyInjectionResponse?) {
        response?.let { keyRes ->
            iPos.loadKey(object : MicroAtmCallBack {
                override fun data(errCode: Int, data: Any) {
                    // Only success moves on to the second stage. Any failure code is posted and
                    // stops the chain.
                    if (errCode == 0) {
                        loadMoreKeys()
                    } else {
                        _keyLoading.postValue(errCode)
                    }
                }
            }, keyRes.data)
        }
    }

    fun loadMoreKeys() {
        iPos.initDeviceOtherParams(object : MicroAtmCallBack {
            override fun data(errCode: Int, data: Any) {
                if (errCode == 0) {
                    _keyLoading.postValue(0)
                } else {
                    _keyLoading.postValue(errCode)
                }
            }
        })
    }
}
