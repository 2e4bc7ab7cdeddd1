/*
 * Asks the view model's repository to change the MPIN using the new, predefined and login values,
 * then maps the reply and posts it to the LiveData.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelUpdateMPINClosure(
    private val liveD: MutableLiveData<Any>,
    private val viewModel: SharedLapuViewModel,
    private val mpin: String,
    private val predefinedMpin: String,
    private val loginId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The arguments go to getChangedMpin by position (mpin, predefinedMpin, loginId), so
        // swapping the constructor arguments would silently swap them in the call.
        liveD.postValue(
            viewModel.mapResponse(
                viewModel.repository.getChangedMpin(
                    mpin,
                    predefinedMpin,
                    loginId
                )
            )
        )
    }
}
