/*
 * Gson reads the common fields into GenericResponseDTO and the questions nested under
 * trainingQuestions. The JSON key for the list is the singular "question", and a missing level
 * reads as null from its getter.
 */
package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The training questions sent for the retailer.
 */
public class ProceedTrainingResponseDto extends GenericResponseDTO {
    @SerializedName("trainingQuestions")
    private TrainingQuestions trainingQuestions;

    public TrainingQuestions getTrainingQuestions() {
        return trainingQuestions;
    }

    public static class TrainingQuestions {
        @SerializedName("question")
        private ArrayList<QuestionDto> questions;

        public ArrayList<QuestionDto> getQuestions() {
            return questions;
        }
    }
}
