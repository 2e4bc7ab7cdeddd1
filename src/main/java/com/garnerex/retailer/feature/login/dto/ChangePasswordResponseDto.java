/*
 * Response type for a change-password call that adds nothing to GenericResponseDTO.
 */
package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;

public class ChangePasswordResponseDto extends GenericResponseDTO {

}
