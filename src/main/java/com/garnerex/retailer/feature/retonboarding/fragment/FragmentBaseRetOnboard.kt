package com.garnerex.retailer.feature.retonboarding.fragment

import com.zalmevex.apblib.FragmentAPBBase
import com.garnerex.retailer.feature.retonboarding.model.RetailerOnBoardBlock

/**
 * Base of the retailer onboarding steps. The steps fill one shared RetailerOnBoardBlock (mobile
 * number and session, Aadhaar details, shop address) that the later requests read.
 */
abstract class FragmentBaseRetOnboard : FragmentAPBBase() {

    companion object {
        var mRetailerOnBoardBlock = RetailerOnBoardBlock()
    }
}
