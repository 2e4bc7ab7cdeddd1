/*
 * Forget-password confirmation request with exactly the fields of SignUpConfirmRequestDto.
 */
package com.garnerex.retailer.feature.login.dto;

public class ForgetPasswordConfirmRequestDto extends SignUpConfirmRequestDto {

}
