package com.garnerex.retailer.feature.login.dto;

public class SignUpConfirmResponseDto extends LoginUserResponseDto {

}
