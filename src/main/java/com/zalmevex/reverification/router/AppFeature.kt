/*
 * Enumerates the navigable screens, each with a featureId used as back-stack entry name and a
 * featureName used as toolbar title, plus a lookup from id back to constant.
 */
package com.zalmevex.reverification.router

import java.util.HashMap

enum class AppFeature(val featureId: String, val featureName: String) {
    ENTER_MOBILE_NUMBER("enter_mobile_number","KYC Reverification"),
    ENTER_OTP("enter_otp","KYC Reverification"),
    CREATE_CAF_DKYC("create_caf_dkyc","KYC Reverification"),
    CREATE_CAF_EKYC("create_caf_ekyc","KYC Reverification"),
    SUCCESS_PAGE("SimReverificationSuccessFragment","KYC Reverification"),
    SUCCESS_PAGE_END_USER("EndUserSuccessFragment","COCP end user verification"),
    END_KYC_INBOX("end_kyc_inbox","END User KYC Inbox"),
    END_KYC_VERIFY_MSISDN("end_kyc_verify_msisdn","End User KYC"),
    END_USER_DKYC("end_user_dkyc","End User DKYC"),
    END_USER_EKYC("end_user_ekyc","End User EKYC"),
    KYC_MODE_SELECTION_FRAGMENT("kyc_mode_selection_fragment","End User KYC Mode"),
    ;

    /**
     * Stays 0 unless the three-argument constructor supplies it.
     */
    var position: Int = 0
        private set

    companion object {
        /**
         * Filled once from all constants; ids are case-sensitive and all distinct here, so none
         * overwrites another.
         */
        private val idHash = HashMap<String, AppFeature>()

        init {
            for (feature in values()) idHash[feature.featureId] = feature
        }

        @JvmStatic
        fun getFeatureFromId(id: String?): AppFeature? {
            return id?.let {
                idHash[it]
            }
        }

    }

    constructor(id : String, featureName: String, position: Int) : this(id,featureName) {
        this.position = position
    }
}
