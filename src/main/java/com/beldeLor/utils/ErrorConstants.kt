package com.beldeLor.utils

import com.zalmevex.apblib.response.ResponseError

/**
 * Meta codes of the merchant validation reply that the home screens and DialogUtil act on.
 */
object ErrorConstants {
    /** The merchant may use the feature. */
    val successCode: String = "0"

    /** The retailer is no merchant yet: the dialog offers to sign up. */
    val notRegisteredMerchantCode: String = "MER_001"

    /** The SIM binding check failed: the dialog logs the user out. */
    val simBindingErrorCode: String = ResponseError.SIM_BINDING_ERROR.code.toString()
}
