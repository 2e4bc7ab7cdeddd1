/*
 * A Gson TypeToken subclass that captures AmountComResponse? for generic deserialization.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment

import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.AmountComResponse
import com.google.gson.reflect.TypeToken

class DigitalPaymentFragmentOnSuccessFromJson1 : TypeToken<AmountComResponse?>() {
}
