/*
 * A Gson TypeToken subclass that captures OrderResponse? for generic deserialization.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment

import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.OrderResponse
import com.google.gson.reflect.TypeToken

class DigitalPaymentFragmentOnSuccess2InvokeFromJson1 : TypeToken<OrderResponse?>() {
}
