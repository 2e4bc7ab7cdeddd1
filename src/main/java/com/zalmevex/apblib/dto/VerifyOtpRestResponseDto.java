package com.zalmevex.apblib.dto;

/**
 * Body of the OTP verification answer. The onboarding reads only its meta (verified, or the
 * bank's message), so no field of the body is mapped.
 */
public class VerifyOtpRestResponseDto {
}
