/*
 * Describes an order creation reply: the outer object carries status, httpStatus and meta, while
 * the order result sits in the nested responseBody.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Status
import com.library.applicationcontroller.network.bean.BaseResponseVO

class CreateOrderResponse : BaseResponseVO() {

    /**
     * The private setter means code outside this class can read responseBody but never assign it.
     */
    var responseBody: ResponseBody? = null
        private set
    var status: Status? = null
    var httpStatus: String? = null
    var meta: Meta? = null


    class ResponseBody {
        var status = false
        var body: OrderCheckoutAppResponse? = null


    }

    data class Meta(
        var continueJourney: Boolean?
    )


}
