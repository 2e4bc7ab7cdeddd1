/*
 * Success callback for the static data fetch. It posts the response when the status code is "200",
 * ignoring case. Otherwise it posts null and then shows the error message.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.enduserverification.model.kycverification.CocpDkycStaticResponse
import com.zalmevex.reverification.util.SingleLiveEvent

class EndUserKYCViewModelFetchCOCPDKYCStaticDataClosure1x1(val model: EndUserKYCViewModel, val event: SingleLiveEvent<CocpDkycStaticResponse?>): (CocpDkycStaticResponse) -> Unit {
    override fun invoke(p1: CocpDkycStaticResponse) {
        onSuccess(p1)
    }

    private fun onSuccess(it: CocpDkycStaticResponse) {
        model.showSuccess()
        if(it.status?.code?.equals("200", ignoreCase = true) == true) {
            event.postValue(it)
        } else {
            // Posting null still notifies observers on failure, with no data. For example, code
            // "500" gives a null post followed by showErrorState with the server message or the
            // default text.
            event.postValue(null)
            model.showErrorState(it.status?.message ?: "Something went wrong, please try again later")
        }
    }
}
