/*
 * Carries a GenerateInsOTPResponse in a reassignable response property, with no other logic.
 */
package com.zalmevex.apblib.cms.event

import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse

class GenerateCmsOtpEvent(var response: GenerateInsOTPResponse) {


}
