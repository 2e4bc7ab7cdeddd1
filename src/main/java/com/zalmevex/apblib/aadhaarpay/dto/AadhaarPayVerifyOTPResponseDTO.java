/*
 * Empty type with no fields, so reading a response into it keeps nothing from the body.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

public class AadhaarPayVerifyOTPResponseDTO {
}
