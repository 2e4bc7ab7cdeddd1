package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * Result of a training skip: the common code and message text.
 */
public class SkipTrainingResponseDto extends GenericResponseDTO {
}
