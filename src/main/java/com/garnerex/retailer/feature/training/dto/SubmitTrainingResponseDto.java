package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * Result of the answer submission: the common code and message text.
 */
public class SubmitTrainingResponseDto extends GenericResponseDTO {
}
