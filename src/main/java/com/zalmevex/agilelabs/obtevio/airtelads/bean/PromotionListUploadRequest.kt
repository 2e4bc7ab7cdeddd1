/*
 * Wraps a list of PromotionRequest items under the promotion_list JSON key for upload.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromotionListUploadRequest(
    @SerializedName("promotion_list")
    var promotionList: List<PromotionRequest>
) : Serializable
