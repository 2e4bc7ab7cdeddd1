/*
 * Fetches recharge metadata over the network and caches a successful response in two places: cache
 * details on the retailer object in shared preferences, and the whole response as JSON in the
 * database under a fixed key. A reader hands that stored string back through LiveData. A second
 * call sends an app-sharing SMS request and reports the outcome as a single live event. Both
 * network calls build a new NetworkModule and repository from the given activity and overwrite the
 * two fields. All work runs on the IO dispatcher, and results reach observers through postValue.
 */
package com.zalmevex.agilelabs.obtevio.recharge

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.RechargeMetadataResponse
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.ShareAppLinkRequest
import com.zalmevex.agilelabs.obtevio.data.persistence.MitraDBOperationHandler
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.recharge.repo.RechargeMetadataRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RechargeMetadataNetworkController {

    private var repository: RechargeMetadataRepository? = null
    private var networkModule: NetworkModule? = null

    /**
     * A null response is skipped. The key must match the one read in getRechargeMetadataFromDB.
     */
    private fun saveRechargeMetadataInDB(response: RechargeMetadataResponse?) {
        if(response != null) {
            GlobalScope.launch(Dispatchers.IO) {
                val rechargeMetadata = Gson().toJson(response)
                MitraDBOperationHandler.saveString("RECHARGE_METADATA_OFFER", rechargeMetadata)
            }
        }
    }

    /**
     * A null activity throws at the !! before any request starts. Nothing is returned, so callers
     * see the result only through preferences and the database.
     */
    fun getRechargeMetadata(activity: Activity?, circleId: String) {
        networkModule = NetworkModule(activity!!)
        repository = RechargeMetadataRepository(networkModule!!)
        CoroutineScope(Dispatchers.IO).launch {
            val result = repository?.getRechargeMetadata()
            // A failed status or a missing body skips caching, so earlier cached data stays in
            // place.
            if(result != null && (result?.data)?.body != null && result.status == ResponseResource.StatusType.SUCCESS) {
                val appContext = activity.applicationContext as BaseApp
                val appVo = appContext.getRetailerVo(appContext.getUserIdentifier())
                val response = (result?.data)?.body
                // Only cache when the response carries both the cache key and the recharge map
                if((response)?.rechargeMetadataCacheKey != null && response?.rechargeMap != null) {
                    // Epoch milliseconds mark when this cache entry was written.
                    appVo.rechargeMetadataTimestamp = System.currentTimeMillis()
                    appVo.rechargeMetadataCacheKey = response?.rechargeMetadataCacheKey
                    appVo.rechargeMetadataCircleId = circleId
                    val editor = appContext.getPreferences().edit()
                    // The retailer object is saved as JSON under the user identifier, and apply
                    // writes it asynchronously.
                    editor.putString(appContext.getUserIdentifier(), Gson().toJson(appVo))
                    editor.apply()
                    saveRechargeMetadataInDB((result?.data)?.body)
                }
            }
        }
    }

    /**
     * Returns an empty LiveData at once and fills it after the background read.
     */
    fun getRechargeMetadataFromDB(): MutableLiveData<String> {
        val rechargeMetadata = MutableLiveData<String>()
        GlobalScope.launch(Dispatchers.IO) {
            rechargeMetadata.postValue(MitraDBOperationHandler.getString("RECHARGE_METADATA_OFFER"))
        }
        return rechargeMetadata
    }
    
    /**
     * A null result posts false. Any status other than SUCCESS or ERROR posts nothing, so
     * observers get no value.
     */
    fun sendSMSForAppSharingPostRechargeSuccess(activity : Activity?, shareAppLinkRequest: ShareAppLinkRequest) : BMDSingleLiveEvent<Boolean> {
        val sendSMSEventEmitter = BMDSingleLiveEvent<Boolean>()
        networkModule = NetworkModule(activity!!)
        repository = RechargeMetadataRepository(networkModule!!)
        CoroutineScope(Dispatchers.IO).launch {
            val result = repository?.sendSMSForAppSharing(shareAppLinkRequest)
            result?.let {
                when (it.status) {
                    ResponseResource.StatusType.SUCCESS -> {
                        sendSMSEventEmitter.postValue(true)
                    }
                    ResponseResource.StatusType.ERROR -> {
                        sendSMSEventEmitter.postValue(false)
                    }
                    else -> {}
                }
            } ?: run {
                sendSMSEventEmitter.postValue(false)
            }
        }
        return sendSMSEventEmitter
    }
}
