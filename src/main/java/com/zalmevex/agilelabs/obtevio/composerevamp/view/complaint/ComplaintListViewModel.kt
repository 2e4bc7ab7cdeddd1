/*
 * Loads complaint data when the view model is created, in two chained fetches: the first fetch's
 * first element supplies the id for the list fetch. Results reach the screen through Compose
 * state. On each update, either response holds the list and errorMessage is cleared, or response
 * is nulled and errorMessage is filled. loadingState starts true and turns false once either fetch
 * produces an outcome. submitComplaint is separate: it hands back an event holder that the
 * repository's answer fills later, with a generic status put in when that answer carries no data.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.complaints.bean.ComplaintsReportingResponseVo
import com.zalmevex.agilelabs.obtevio.complaints.bean.SubmitComplaintResponseVo
import com.zalmevex.agilelabs.obtevio.composerevamp.repository.ComplaintListRepository
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.HashMap
import javax.inject.Inject

@HiltViewModel
class ComplaintListViewModel @Inject constructor(private val repository: ComplaintListRepository) : ViewModel() {

    /**
     * Starts true so the screen shows loading before any fetch answers; every exit from the init
     * chain sets it false.
     */
    private val loading = MutableStateFlow(true)
    val loadingState: StateFlow<Boolean> get() = loading.asStateFlow()

    val response = mutableStateOf<ComplaintsReportingResponseVo?>(null)
    val errorMessage = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            // The first response supplies the id used to load the complaint list.
            repository.fetchComplaintData().observeForever { complaintResponse ->
                complaintResponse?.responseObject?.takeIf { it.isNotEmpty() }?.let {
                    // Only element 0's id is used; any further elements in the first response are
                    // ignored.
                    repository.fetchComplaintListV1(it[0].id).observeForever {
                        // Cleared on every list emission, success or failure, since each one is a
                        // final outcome for the screen.
                        loading.value = false
                        if (it?.responseObject != null) {
                            // Logs the whole response serialized as JSON, at error level.
                            Log.e(">>> response", Gson().toJson(it).toString())
                            // Cleared so the repository's "Loading" placeholder, which lands in the
                            // branch below first, does not stay over the list.
                            errorMessage.value = null
                            response.value = it
                        } else {
                            response.value = null
                            // Falls back to the generic text when the status or its message is
                            // null.
                            errorMessage.value =
                                it?.status?.message ?: "Something went wrong."
                        }
                    }
                } ?: run {
                    // Reached when the first fetch gives no responseObject or an empty one, so
                    // the list fetch never runs.
                    loading.value = false
                    response.value = null
                    errorMessage.value =
                        complaintResponse?.status?.message ?: "Something went wrong."
                }
            }

        }
    }

    /**
     * Returns at once with an empty holder; callers observe it, and it receives one value per
     * repository emission.
     */
    fun submitComplaint(map:  Map<String, String>): BMDSingleLiveEvent<SubmitComplaintResponseVo> {
        val result = BMDSingleLiveEvent<SubmitComplaintResponseVo>()
        viewModelScope.launch {
            repository.submitComplaintData(map as HashMap<String, String>).observeForever { response ->
                RetailerDialogUtils.dismissProgress()
                response?.let {
                    if (it.responseObject != null) {
                        result.value = response
                    } else {
                        result.value = SubmitComplaintResponseVo(
                            null,
                            it.status?.let { it1 ->
                                val message = it1.message
                                // The server status is kept only when both code and message are
                                // present. For example, code "200" with a null message becomes
                                // ("Something went wrong.", "-1").
                                if (it1.status != null && message != null) SubmitComplaintResponseVo.Status(
                                    message, it1.status
                                )
                                else SubmitComplaintResponseVo.Status("Something went wrong.", "-1")
                            } ?: SubmitComplaintResponseVo.Status("Something went wrong.", "-1")
                        )
                    }
                } ?: run {
                    // A null response gets the same generic failure, with code "-1" and a null
                    // responseObject.
                    result.value = SubmitComplaintResponseVo(
                        null,
                        SubmitComplaintResponseVo.Status(
                            "Something went wrong.", "-1"
                        )
                    )
                }
            }
        }
        return result
    }

}
