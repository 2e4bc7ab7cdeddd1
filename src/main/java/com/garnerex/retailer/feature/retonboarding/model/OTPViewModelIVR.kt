/*
 * Bundles send-OTP response data with a mutable ivrData boolean flag.
 */
package com.garnerex.retailer.feature.retonboarding.model

import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO

class OTPViewModelIVR(var mOtpData: SendOTPIntraResponseDTO.DataDTO, var ivrData: Boolean)
