/*
 * Runs one repository fetch for a retailer number and source, then turns the result into Compose
 * state the screen reads. The loading flow starts true and goes false as soon as the repository
 * returns, whatever the outcome. A successful result with a body fills lapuTrees, a 401 error
 * fills unauthorizedMessage, and every other case fills errorMessage, falling back to a generic
 * text when the result has no message.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.composerevamp.repository.SupportLapuTreeRepository
import com.zalmevex.agilelabs.obtevio.data.bean.LapuTreeRequest
import com.zalmevex.agilelabs.obtevio.data.bean.LapuTreeResponse
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource.StatusType
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SupportLapuTreeListViewModel @Inject constructor(
    private val repository: SupportLapuTreeRepository
) : BaseViewModel() {

    /**
     * Starts true so the screen shows loading before the first result. It is set false after each
     * fetch returns and is never set back to true, so a later fetch shows no loading state.
     */
    private val loadingState = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> get() = loadingState.asStateFlow()

    /**
     * Stays null until a successful fetch with a body. Error paths never clear it, so a list
     * loaded earlier stays in place after a later failure.
     */
    val lapuTrees = mutableStateOf<List<LapuTreeResponse>?>(null)
    val errorMessage = mutableStateOf<String?>(null)
    /**
     * Set only for ERROR results with code 401. It takes the message as given, which may be null,
     * with no fallback text.
     */
    val unauthorizedMessage = mutableStateOf<String?>(null)

    /**
     * Each call launches a new coroutine in viewModelScope and does not cancel earlier ones.
     * Whichever fetch finishes last writes the state.
     */
    fun fetchLapuTree(retailerNumber: String, source: String) {
        viewModelScope.launch {
            val request = LapuTreeRequest(retailerNumber, source)

            val result = repository.fetchLapuTree(request)

            loadingState.value = false

            when (result.status) {
                StatusType.SUCCESS -> {
                    val responseData = result.data?.body
                    // A SUCCESS whose data or body is null is reported through errorMessage rather
                    // than leaving lapuTrees untouched with no feedback.
                    if (result.data != null && responseData != null) {
                        lapuTrees.value = responseData.toList()
                    } else {
                        errorMessage.value = result.message ?: "Something went wrong."
                    }
                }

                StatusType.ERROR -> {
                    when {
                        result.code == 401 -> {
                            unauthorizedMessage.value = result.message
                        }
                        result.data?.status?.code.equals("1") -> {
                            errorMessage.value = result.message ?: "Something went wrong."
                        }
                        else -> {
                            errorMessage.value = result.message ?: "Something went wrong."
                        }
                    }
                }

                else -> {
                    // Any status other than SUCCESS or ERROR ends up here and is shown as an
                    // error.
                    errorMessage.value = result.message ?: "Something went wrong."
                }
            }
        }
    }
}
