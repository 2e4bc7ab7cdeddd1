/*
 * Carries one RetPayBillResponse; the property is a var, so holders may reassign it.
 */
package com.zalmevex.apblib.utility.event

import com.zalmevex.apblib.utility.response.RetPayBillResponse

class PayBillWaterEvent(var response: RetPayBillResponse)
