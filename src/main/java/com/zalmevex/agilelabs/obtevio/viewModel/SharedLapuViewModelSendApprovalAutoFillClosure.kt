/*
 * Sends the stored autofill update request through the view model's repository, maps the reply
 * with mapResponse, and posts it to the given LiveData when invoked.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillUpdateRequest
import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelSendApprovalAutoFillClosure(
    private val liveD: MutableLiveData<Any>,
    private val viewModel: SharedLapuViewModel,
    private val autofillUpdateRequest: AutofillUpdateRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue hands the value to the main thread, so this may run on any dispatcher; only
        // the latest of several quick posts is delivered.
        liveD.postValue(viewModel.mapResponse(viewModel.repository.sendApprovalAutoFill(autofillUpdateRequest)))
    }
}
