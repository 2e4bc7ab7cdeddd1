package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Body of the sign-up confirmation; the common request fields are all it sends.
 */
public class SignUpConfirmRequestDto extends GenericRequestDTO {
}
