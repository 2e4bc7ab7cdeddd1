package com.zalmevex.agilelabs.obtevio.airtelads.viewModel

import com.zalmevex.agilelabs.obtevio.airtelads.repo.AirtelAdsShowTncRepository
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel

/**
 * Holds the repository so the TnC update closure can call it; success and error reach observers
 * through the base class.
 */
class AirtelAdsViewModel(internal val repository: AirtelAdsShowTncRepository) : BaseViewModel() {

    // Lets the TnC update closure reach the base class callbacks.
    internal fun notifySuccess() {
        showSuccess()
    }

    /**
     * Passes the message on as given, so a null message is forwarded unchanged.
     */
    internal fun notifyError(message: String?) {
        postError(message)
    }
}
