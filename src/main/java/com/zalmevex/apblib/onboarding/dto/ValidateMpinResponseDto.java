package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

/**
 * Reply of the retailer mPIN check during onboarding; callers read only its meta status.
 */
public class ValidateMpinResponseDto extends CommonResponseDTO<Object> {
}
