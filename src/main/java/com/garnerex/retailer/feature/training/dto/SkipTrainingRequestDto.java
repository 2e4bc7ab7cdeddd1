package com.garnerex.retailer.feature.training.dto;

/**
 * Skips the training for now; it carries the same header fields as the question request.
 */
public class SkipTrainingRequestDto extends ProceedTrainingRequestDto {
}
