/*
 * Compile-time string constants shared by the retailer onboarding feature: a use-case code, two
 * labels, four camel-case names and four type codes.
 */
package com.garnerex.retailer.feature.retonboarding

object OnboardConstants {

    const val BDE_USE_CASE = "RET_CORP_ONB"

    const val SELF_DECLARATION = "Self-Declaration"
    const val SCM = "SCM"

    const val APP_TYPE = "appType"
    const val SEGMENT = "segment"
    const val CUST_HANDLER_NO = "customerHandleNumber"
    const val PIN_CODE = "pincode"

    const val COPOS_MER_KUA_TYPE = "COPOS_MER_KUA"
    const val COPOS_MER_AUA_TYPE = "COPOS_MER_AUA"
    const val COPOS_RET_AUA_TYPE = "COPOS_RET_AUA"
    const val COPOS_RET_KUA_TYPE = "COPOS_RET_KUA"
}
