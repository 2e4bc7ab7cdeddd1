/*
 * Forget-password OTP request with the same fields as SignUpOtpRequestDto.
 */
package com.garnerex.retailer.feature.login.dto;

public class ForgetPasswordOtpRequestDto extends SignUpOtpRequestDto {

}
