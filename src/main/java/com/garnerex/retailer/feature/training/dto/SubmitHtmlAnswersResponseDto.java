/*
 * Gson fills the common envelope with DataDTO as its data; all four values, including the score,
 * arrive as strings and are only read through getters.
 */
package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Result of the web training test: score, message and the product's new training flag.
 */
public class SubmitHtmlAnswersResponseDto extends CommonResponseDTO<SubmitHtmlAnswersResponseDto.DataDTO> {

    public static class DataDTO {
        @SerializedName("score")
        private String score;
        /**
         * The product's training flag after the test, with productKey naming which product it
         * belongs to.
         */
        @SerializedName("trainingFlag")
        private String trainingFlag;
        @SerializedName("productKey")
        private String productKey;
        @SerializedName("message")
        private String message;

        public String getScore() {
            return score;
        }

        public String getTrainingFlag() {
            return trainingFlag;
        }

        public String getProductKey() {
            return productKey;
        }

        public String getMessage() {
            return message;
        }
    }
}
