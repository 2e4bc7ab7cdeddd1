package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Training flags per product: the data list holds one item per product key.
 */
public class FetchTrainingFlagResponseDto extends CommonResponseDTO<ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem>> {

    public static class TrainingFlagItem {
        @SerializedName("productKey")
        private String productKey;
        @SerializedName("productName")
        private String productName;
        @SerializedName("trainingUrl")
        private String trainingUrl;
        /**
         * "Y" once the retailer has passed the product's training.
         */
        @SerializedName("trainingFlag")
        private String trainingFlag;

        public String getProductKey() {
            return productKey;
        }

        public String getProductName() {
            return productName;
        }

        public String getTrainingUrl() {
            return trainingUrl;
        }

        /**
         * Same rule as the training result screen: "Y" or no flag at all counts as complete.
         */
        public boolean isTrainingComplete() {
            return trainingFlag == null || trainingFlag.equalsIgnoreCase("Y");
        }

        public String getTrainingFlag() {
            return trainingFlag;
        }

        public void setTrainingFlag(String trainingFlag) {
            this.trainingFlag = trainingFlag;
        }
    }
}
