/*
 * Loads the agent's inbox of CAF records page by page and sends re-push requests, reporting
 * results through single-shot live events. Creating the view model starts the first page fetch at
 * once, and refresh resets the paging fields and fetches again. Each fetch copies the current
 * pageNumber and pageSize into the request and runs the repository call in viewModelScope. On
 * success it overwrites the paging state from the response, which later fetches then read.
 * inboxPageLoading brackets each inbox load, while showLoading, showSuccess and showErrorState
 * from the base class carry the shared screen state.
 */
package com.zalmevex.reverification.enduserverification.inbox.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.enduserverification.inbox.repository.InboxEndUserKycRepository
import com.zalmevex.reverification.enduserverification.model.InboxDataRequest
import com.zalmevex.reverification.enduserverification.model.RepushRequest
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.enduserverification.model.inbox.Caf
import com.zalmevex.reverification.enduserverification.model.inbox.InboxCocpResponse
import com.zalmevex.reverification.ui.base.BaseViewModel
import com.zalmevex.reverification.util.SingleLiveEvent
import kotlinx.coroutines.launch

class InboxViewModel(val repository: InboxEndUserKycRepository) : BaseViewModel() {

    private var firstPage = 1
    private var pageSize = 5
    /**
     * This is the page sent with the next inbox request, and after each success it is replaced by
     * the server's page number. Nothing here increments it, and it is public so it can be changed
     * from outside.
     */
    var pageNumber: Int = firstPage
    private var totalPages: Int = 0

    // Pagination
    var isLastPage: Boolean = false

    // Data
    val cafListLiveData = SingleLiveEvent<ArrayList<Caf?>>()

    // UI State for inbox
    val inboxPageLoading by lazy { SingleLiveEvent<Boolean>() }
    private val noItemsData by lazy { SingleLiveEvent<String>() }
    val noItemsEvent: SingleLiveEvent<String>
        get() = noItemsData

    /**
     * Property initializers run before this block, so the paging fields already hold their
     * starting values when the first request is built.
     */
    init {
        fetchInboxData(InboxDataRequest())
    }

    fun fetchInboxData(
        request: InboxDataRequest,
    ) {
        hitInboxSearchListApi(request)
    }


    /**
     * Only restores the starting paging values and sends no request.
     */
    fun resetPaging() {
        firstPage = 1
        pageSize = 5
        isLastPage = false
        totalPages = 0
        pageNumber = 1
    }

    fun refresh() {
        resetPaging()
        fetchInboxData(InboxDataRequest())
    }

    private fun hitInboxSearchListApi(
        request: InboxDataRequest
    ): SingleLiveEvent<Any> {
        showLoading()
        inboxPageLoading.value = true
        val mutableLiveData = SingleLiveEvent<Any>()
        viewModelScope.launch {
            // Paging values are read when the coroutine runs, not when the call is made.
            request.pageNumber = pageNumber
            request.pageSize = pageSize
            request.agentNumber = KycReverificationSDK.agentLapuNumber
            request.msisdn = request.msisdn
            request.retailerNumber = ""
            handleResponse(
                repository.hitInboxSearchListApi(request),
                { response: InboxCocpResponse? ->
                    showSuccess()
                    // Success needs code "200" and message "SUCCESS", both matched ignoring case.
                    // A null response or status makes equals return false, so control falls to the
                    // other branches.
                    if (response?.status?.code.equals(
                            "200",
                            true
                        ) && response?.status?.message.equals(
                            "SUCCESS", ignoreCase = true
                        )
                    ) {
                        response?.result?.let { data ->
                            data.cafList?.let { cafList ->
                                val size = cafList.size
                                // postValue hands the list over asynchronously, while the loading
                                // flag below is set through value, which LiveData only allows on
                                // the main thread.
                                cafListLiveData.postValue(cafList)
                                // Example: a total of 3 pages with page number 3 gives isLastPage
                                // true. A missing total counts as 1 and a missing page as 0, so if
                                // both are missing isLastPage stays false.
                                totalPages = data.totalNumberOfPages ?: 1
                                pageNumber = data.pageNumber ?: 0
                                isLastPage = pageNumber == totalPages
                                pageSize =
                                    data.pageSize ?: 5
                            }
                        }
                        inboxPageLoading.value = false
                    } else if (response?.result != null && response.result?.cafList.isNullOrEmpty()) {
                        noItemsData.postValue("No CAF's found for this agent")
                        inboxPageLoading.value = false
                    } else {
                        showErrorState(
                            response?.status?.message
                                ?: "Something went wrong, please try again later"
                        )
                        inboxPageLoading.value = false
                    }
                },
                { throwable: Throwable ->
                    showErrorState(throwable.message)
                    inboxPageLoading.value = false
                }
            )
        }
        return mutableLiveData
    }

    fun fetchRepushData(
        requestData: RepushRequest
    ): SingleLiveEvent<RepushResponseData?> {
        showLoading()
        val mutableLiveData = SingleLiveEvent<RepushResponseData?>()
        viewModelScope.launch {
            handleResponse(
                repository.hitRepushAPI(requestData),
                { data: RepushResponseData? ->
                    showSuccess()
                    // Re-push succeeds on code "200" in any case with a non-null result. Unlike
                    // the inbox call, the message is not checked.
                    if (data?.status?.code.equals(
                            "200", true
                        ) &&
                        data?.result != null
                    ) {
                        // Only this path posts, so on failure the returned event stays silent and
                        // the error reaches the screen through showErrorState.
                        mutableLiveData.postValue(data)
                    } else {
                        showErrorState(
                            data?.status?.message
                                ?: "Something went wrong, please try again later"
                        )
                    }
                },
                { throwable: Throwable ->
                    showErrorState(throwable.message)
                }
            )
        }
        // Returned before the coroutine finishes, so callers must observe it to receive the
        // response.
        return mutableLiveData
    }
}
