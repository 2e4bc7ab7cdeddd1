/*
 * Holds one pack or tariff record from the customer account data, read from JSON through Gson,
 * where each property's SerializedName gives its exact JSON key. Every value is kept as text,
 * including prices, dates and the true/false flags, so callers must parse or compare strings
 * themselves. The class runs no logic of its own. It implements Serializable so a whole record can
 * be passed along as one object. Nested stbInfo is serialized with it, so StbInfo must be
 * serializable as well.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults such as itemType = "source" and the null defaults apply only when code calls this
 * constructor with those arguments left out. Gson fills the properties directly and does not run
 * this constructor, because not every parameter has a default. So a missing "itemType" key gives
 * null, not "source", and a missing key for a non-null String also arrives as null. packName is
 * the only var, so it is the only property that can change after creation; equals, hashCode and
 * copy still include it. isOtt and isApbChangeAllowed carry the text "true" or "false", not
 * Booleans, so they must be compared as strings. The trailing nullable properties come in
 * Title/Message pairs with matching key suffixes. This class never picks one pair over another;
 * callers choose which pair to read.
 */
data class PackTariffInfo(@SerializedName("balanceValidity") val balanceValidity: String,
                          @SerializedName("componentId") val componentId: String,
                          @SerializedName("idvpackFxId") val idvpackFxId: String,
                          @SerializedName("idvpackUpfrontNRC") val idvpackUpfrontNRC: String,
                          @SerializedName("ncfpackFxId") val ncfpackFxId: String,
                          @SerializedName("ncfpackUpfrontNRC") val ncfpackUpfrontNRC: String,
                          @SerializedName("offerCode") val offerCode: String,
                          @SerializedName("packName") var packName: String,
                          @SerializedName("price") val price: String,
                          @SerializedName("purchaseDate") val purchaseDate: String,
                          @SerializedName("tariffId") val tariffId: String,
                          @SerializedName("stbInfo") val stbInfo: StbInfo? = null,
                          @SerializedName("itemType") val itemType: String? = "source",
                          @SerializedName("channelId") val channelId: String,
                          @SerializedName("endTime") val endTime: String,
                          @SerializedName("startTime") val startTime: String,
                          @SerializedName("eventLanguage") val eventLanguage: String?,
                          @SerializedName("eventGenre") val eventGenre: String?,
                          @SerializedName("minimumCommitmentTimeStamp") val  minimumCommitmentTimeStamp: String? = null,
                          @SerializedName("isOtt") val  isOtt: String? = null, //true/false
                          @SerializedName("isApbChangeAllowed") val  isApbChangeAllowed: String? = null, //true/false
                         @SerializedName("customerOttTrueAPBFalseRofferFalseRechargeTitle") val  customerOttTrueAPBFalseRofferFalseRechargeTitle: String? = null,
                         @SerializedName("customerOttTrueAPBFalseRofferFalseRechargeMessage") val  customerOttTrueAPBFalseRofferFalseRechargeMessage: String? = null,
                         @SerializedName("customerOttTrueAPBFalseRofferTrueRechargeTitle") val  customerOttTrueAPBFalseRofferTrueRechargeTitle: String? = null,
                         @SerializedName("customerOttTrueAPBFalseRofferTrueRechargeMessage") val  customerOttTrueAPBFalseRofferTrueRechargeMessage: String? = null,
                         @SerializedName("customerOttFalseAPBFalseRofferFalseRechargeTitle") val  customerOttFalseAPBFalseRofferFalseRechargeTitle: String? = null,
                         @SerializedName("customerOttFalseAPBFalseRofferFalseRechargeMessage") val  customerOttFalseAPBFalseRofferFalseRechargeMessage: String? = null,
                         @SerializedName("customerOttFalseAPBFalseRofferTrueRechargeTitle") val  customerOttFalseAPBFalseRofferTrueRechargeTitle: String? = null,
                         @SerializedName("customerOttFalseAPBFalseRofferTrueRechargeMessage") val  customerOttFalseAPBFalseRofferTrueRechargeMessage: String? = null,
                         @SerializedName("customerOttTrueAPBFalseOEOttTrueChangePlanTitle") val  customerOttTrueAPBFalseOEOttTrueChangePlanTitle: String? = null,
                         @SerializedName("customerOttTrueAPBFalseOEOttTrueChangePlanMessage") val  customerOttTrueAPBFalseOEOttTrueChangePlanMessage: String? = null,
                         @SerializedName("customerOttTrueAPBFalseOEOttFalseChangePlanTitle") val  customerOttTrueAPBFalseOEOttFalseChangePlanTitle: String? = null,
                         @SerializedName("customerOttTrueAPBFalseOEOttFalseChangePlanMessage") val  customerOttTrueAPBFalseOEOttFalseChangePlanMessage: String? = null,
                         @SerializedName("customerOttTrueAPBTrueOEOttTrueChangePlanTitle") val  customerOttTrueAPBTrueOEOttTrueChangePlanTitle: String? = null,
                         @SerializedName("customerOttTrueAPBTrueOEOttTrueChangePlanMessage") val  customerOttTrueAPBTrueOEOttTrueChangePlanMessage: String? = null,
                         @SerializedName("customerOttFalseAPBFalseOEOttTrueChangePlanTitle") val  customerOttFalseAPBFalseOEOttTrueChangePlanTitle: String? = null,
                         @SerializedName("customerOttFalseAPBFalseOEOttTrueChangePlanMessage") val  customerOttFalseAPBFalseOEOttTrueChangePlanMessage: String? = null,
                         @SerializedName("customerOttFalseAPBTrueOEOttTrueChangePlanTitle") val  customerOttFalseAPBTrueOEOttTrueChangePlanTitle: String? = null,
                         @SerializedName("customerOttFalseAPBTrueOEOttTrueChangePlanMessage") val  customerOttFalseAPBTrueOEOttTrueChangePlanMessage: String? = null): Serializable
