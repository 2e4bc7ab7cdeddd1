package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.fragment

import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.OrderResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for [OrderResponse].
 */
class OrderResponseTypeToken : TypeToken<OrderResponse>()
