package com.zalmevex.agilelabs.obtevio.networkController.commonsData

import android.location.Location
import com.zalmevex.agilelabs.basedata.bean.NetworkCircleResult

/**
 * Listener for common calls
 */
interface CommonsWebServiceListener {

    /**
     * Called on success
     */
    fun onNetworkCircle(networkCircleResult: NetworkCircleResult, location: Location?)

    /**
     * Called on error cases
     */
    fun onError(errorMessage: String?)
}
