/*
 * Builds a fixed sample ROfferResponseVO with three offers that can stand in for a server reply.
 * Each call constructs fresh lists and hash maps, so a caller that mutates one result leaves later
 * results unchanged. The JvmName keeps the Java-facing class name ROfferResponseVOKt.
 */
@file:JvmName("ROfferResponseVOKt")

package com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer

/**
 * Offers come out in this order: Unlimited Pack at ₹199, Mini Pack at ₹99, then OTT Super Pack at
 * ₹299. Prices, commissions and flags are strings, so the rupee sign and text stay as written and
 * nothing here is numeric.
 */
fun mockROfferResponseVO(): ROfferResponseVO {
    // In each offer the DISCOUNTED_PRICE value repeats price inside a font tag, and ORIGINAL_PRICE
    // is higher, for example ₹249 against ₹199, a ₹50 gap. IS_OTT_RECHARGE is the text "true" for
    // the last two offers and "false" for the first.
    return ROfferResponseVO(
        roffers = listOf(
            RofferVO(
                commission = "₹10",
                description = "Get unlimited calls and 1GB data per day.",
                price = "₹199",
                roffer = "Unlimited Pack",
                wapText = hashMapOf("IS_OTT_RECHARGE" to "false"),
                displayWapText = hashMapOf(
                    "VALIDITY" to DisplayData(
                        label = "Validity",
                        value = "28 days"
                    ),
                    "ORIGINAL_PRICE" to DisplayData(
                        label = "Original Price",
                        value = "<b>₹249</b>"
                    ),
                    "DISCOUNTED_PRICE" to DisplayData(
                        label = "Discounted Price",
                        value = "<font color='#388e3c'>₹199</font>"
                    )
                )
            ),
            RofferVO(
                commission = "₹5",
                description = "500MB data, 100 SMS, local/STD calls free.",
                price = "₹99",
                roffer = "Mini Pack",
                wapText = hashMapOf("IS_OTT_RECHARGE" to "true"),
                displayWapText = hashMapOf(
                    "VALIDITY" to DisplayData(
                        label = "Validity",
                        value = "14 days"
                    ),
                    "ORIGINAL_PRICE" to DisplayData(
                        label = "Original Price",
                        value = "<b>₹129</b>"
                    ),
                    "DISCOUNTED_PRICE" to DisplayData(
                        label = "Discounted Price",
                        value = "<font color='#388e3c'>₹99</font>"
                    )
                )
            ),
            RofferVO(
                commission = "₹15",
                description = "Truly unlimited, 2GB/day, OTT included.",
                price = "₹299",
                roffer = "OTT Super Pack",
                wapText = hashMapOf("IS_OTT_RECHARGE" to "true"),
                displayWapText = hashMapOf(
                    "VALIDITY" to DisplayData(
                        label = "Validity",
                        value = "56 days"
                    ),
                    "ORIGINAL_PRICE" to DisplayData(
                        label = "Original Price",
                        value = "<b>₹349</b>"
                    ),
                    "DISCOUNTED_PRICE" to DisplayData(
                        label = "Discounted Price",
                        value = "<font color='#388e3c'>₹299</font>"
                    )
                )
            )
        )
    )
}
