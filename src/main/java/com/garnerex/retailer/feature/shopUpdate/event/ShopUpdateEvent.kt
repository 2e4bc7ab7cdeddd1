/*
 * Carries a ShopUpdateStatusResponse, the same payload type as GetShopUpdateStatusEvent, in a
 * mutable field.
 */
package com.garnerex.retailer.feature.shopUpdate.event

import com.garnerex.retailer.feature.shopUpdate.modal.ShopUpdateStatusResponse

class ShopUpdateEvent {

    var response: ShopUpdateStatusResponse

    constructor(response: ShopUpdateStatusResponse) {
        this.response = response
    }


}
