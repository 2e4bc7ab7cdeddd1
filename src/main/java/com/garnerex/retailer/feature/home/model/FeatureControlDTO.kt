/*
 * Holds feature switches that Gson reads from the feature-control reply. Each Boolean stays false
 * unless the JSON sets it to true. The whitelist object stays null when its key is missing.
 */
package com.garnerex.retailer.feature.home.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class FeatureControlDTO : CommonResponseDTO<FeatureControlDTO>() {
    @SerializedName("showMitraDocumentUpload")
    var isEnableDocumentUploadFeature: Boolean = false

    /**
     * The JSON key is spelled isMitraGeofancingEnable, so the annotation must keep that exact
     * spelling to pick the value up.
     */
    @SerializedName("isMitraGeofancingEnable")
    var isGeofencingEnable: Boolean = false

    @SerializedName("extra_commission_prediction")
    var extraCommissionPrediction: Boolean = false

    @SerializedName("extra_commission_history")
    var extraCommissionHistory: Boolean = false

    @SerializedName("extra_commission_my_earnings")
    var extraCommissionMyEarnings: Boolean = false

    // Mitra shop address flows

    @SerializedName("showOldShopAddressFlow_Mitra")
    var isShopAddressOld: Boolean = false

    @SerializedName("isNewShopAddressUpdateProfileFlow_Mitra")
    var isShopAddressNewProfile: Boolean = false

    @SerializedName("isNewShopAddressUpdateFlow_Mitra")
    var isShopAddressNew: Boolean = false

    /**
     * This is null when the payload lacks acct_whitelist_restrict_mcash, so check it before
     * reading circle.
     */
    @SerializedName("acct_whitelist_restrict_mcash")
    var acctWhitelistRestrictMCash: AccountWhitelistRestrictMcash? = null
}
