/*
 * Names the two promotion channels, each carrying an identical string value.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.bean

import java.io.Serializable

enum class PromotionType(val value: String) : Serializable {
    WHATSAPP("WHATSAPP"),
    SMS("SMS");
}
