/*
 * Carries a CashPickupOtpVerifyResponseK in a reassignable response property.
 */
package com.zalmevex.apblib.cms.event

import com.zalmevex.apblib.cms.response.CashPickupOtpVerifyResponseK

class CashPickupOtpVerifyEventK(var response:CashPickupOtpVerifyResponseK) {

}
