package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * Reply to the sign-up OTP request: the common code and message.
 */
public class SignUpOtpResponseDto extends GenericResponseDTO {
}
