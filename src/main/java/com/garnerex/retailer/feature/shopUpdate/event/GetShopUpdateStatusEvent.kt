/*
 * Carries a ShopUpdateStatusResponse in a mutable field that the constructor sets and that can be
 * replaced afterwards.
 */
package com.garnerex.retailer.feature.shopUpdate.event

import com.garnerex.retailer.feature.shopUpdate.modal.ShopUpdateStatusResponse

class GetShopUpdateStatusEvent {

    var response: ShopUpdateStatusResponse

    constructor(response: ShopUpdateStatusResponse) {
        this.response = response
    }
}
