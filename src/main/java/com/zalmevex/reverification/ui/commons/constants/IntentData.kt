/*
 * Enum constant names serve as Bundle keys for values passed between reverification screens.
 */
package com.zalmevex.reverification.ui.commons.constants

enum class IntentData {
    EKYC_DECLARATION_DATA,
    DKYC_DECLARATION_DATA,
    PRODUCT_TYPE,
    MOBILE_NUMBER,
    CAF_NUMBER,
    REPUSH_DATA,
    KYC_MODE,
    CUSTOMER_NAME
}
