/*
 * Fetches activity log pages for the micro-ATM screen. getActivityLogData asks the repository for
 * a flow of results and republishes each emission on responseActivityLogData, where the screen
 * observes loading, success or error states. Each call launches its own coroutine in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.garnerex.aeps.feature.microatm.view.activitylog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.activitylog.ActivityLogDataRes
import com.garnerex.aeps.feature.microatm.modal.response.activitylog.RecordData
import com.garnerex.aeps.feature.microatm.repository.activitylog.ActivityLogRepo
import com.garnerex.aeps.feature.microatm.repository.activitylog.ActivityLogRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MAtmActivityLogViewModel : MAtmBaseViewModel() {

    private val activityLogRepo: ActivityLogRepo = ActivityLogRepoImp()


    private val _responseActivityLogData = MutableLiveData<MAtmResult<ActivityLogDataRes>>()
    val responseActivityLogData:  LiveData<MAtmResult<ActivityLogDataRes>> = _responseActivityLogData

    val _activityRecordData = MutableLiveData<RecordData>()
    val activityRecordData:  LiveData<RecordData> = _activityRecordData

    /**
     * The returned Job lets a caller cancel or await one fetch. Calls are not serialized, so
     * overlapping calls may post their results in any order.
     */
    fun getActivityLogData(fromDate:String,
                           toDate:String,
                           tranType:String,
                           tranState:Int,
                           page:Int,
                           limit:Int,
                           searchString:String = ""): Job = viewModelScope.launch{

        val activityLogDataResponseFlow =
            activityLogRepo.getActivityLogData(fromDate,toDate,tranType,tranState,page,limit,searchString)

        // Collection suspends until the repository flow completes, which keeps this coroutine
        // alive for every state the flow emits.
        activityLogDataResponseFlow.collect {
            // postValue works from any thread, but if several values are posted before the main
            // thread handles them, observers see only the last one.
            _responseActivityLogData.postValue(it)
        }

    }

}
