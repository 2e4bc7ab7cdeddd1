/*
 * Forget-password confirmation reply that shares every field of LoginUserResponseDto.
 */
package com.garnerex.retailer.feature.login.dto;

public class ForgetPasswordConfirmResponseDto extends LoginUserResponseDto {

}
