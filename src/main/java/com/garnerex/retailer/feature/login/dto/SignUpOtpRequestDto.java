package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Body of the sign-up OTP request; the common request fields are all it sends.
 */
public class SignUpOtpRequestDto extends GenericRequestDTO {
}
