package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

/**
 * Reply of the customer details submission; callers read only its meta status.
 */
public class CustomerDetailResponseDto extends CommonResponseDTO<Object> {
}
