/*
 * A Gson TypeToken subclass that captures Any? as its generic type.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment

import com.google.gson.reflect.TypeToken

class DigitalPaymentFragmentFromJson1 : TypeToken<Any?>() {
}
