/*
 * Handles MPIN verification for the main fragment. A failure goes to showError under an "MPIN
 * Error" title, and a success passes the MPIN to updateLapuBalance.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerificationListener

internal class MainFragmentMpinListener(private val fragment: MainFragment)  :
    MPINVerificationListener {

    override fun onError(failureMessage: String) {
        fragment.showError("MPIN Error", failureMessage)
    }

    override fun onSuccess(mPin: String) {
        (fragment.viewModel as MainViewModel).updateLapuBalance(mPin)
    }
}
