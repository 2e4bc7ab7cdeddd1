/*
 * Defines a POST task to the IFSC service that sends an IfscCodeRequest and reads the reply as
 * BankIFSCDto. BranchIFSCTask and CityIFSCTask post to the same action.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.emporegister.model.BankIFSCDto
import com.garnerex.retailer.feature.emporegister.model.IfscCodeRequest

class BankIFSCTask(val input: IfscCodeRequest,
                   listener: BaseVolleyResponseListener<BankIFSCDto>):
    BaseIFSCNetworkTask<BankIFSCDto>(Request.Method.POST,
        ACTION,
        input,
        BankIFSCDto::class.java,
        listener,
        false) {

    init {
        setBaseURL(APBLibApp.getIFSCBaseUrl())
    }

    companion object {
        /**
         * This path is shared with the branch and city tasks; they differ only in the response
         * class and the final flag passed to the base.
         */
        private const val ACTION = "getBankDetailsWithCity.action"
    }
}
