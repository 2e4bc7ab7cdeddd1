package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

/**
 * Reply of the CERSAI details submission; callers read only its meta status.
 */
public class CustomerCersaiResponseDto extends CommonResponseDTO<Object> {
}
