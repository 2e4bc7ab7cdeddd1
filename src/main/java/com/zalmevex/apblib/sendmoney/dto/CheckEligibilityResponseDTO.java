package com.zalmevex.apblib.sendmoney.dto;

/**
 * Gson body of the CheckEligibilityResponse call; the callers read none of its fields.
 */
public class CheckEligibilityResponseDTO {
}
