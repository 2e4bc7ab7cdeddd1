package com.garnerex.retailer.feature.login.dto;

/**
 * Same fields and keys as SignUpOtpResponseDto, kept as its own type.
 */
public class ForgetPasswordOtpResponseDto extends SignUpOtpResponseDto {
}
