/*
 * Reads four edit permissions from the reply's data object, each exposed through an is-getter.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Which profile fields the retailer may still edit (PAN, GST, income, nature of business).
 */
public class MyProfileUpdateFlagDTO extends CommonResponseDTO<MyProfileUpdateFlagDTO.DataDTO> {

    /**
     * This is the type Gson fills for the data part of the CommonResponseDTO.
     */
    public static class DataDTO {
        /**
         * Primitive booleans, so a flag missing from the reply stays false and that field reads as
         * not editable.
         */
        @SerializedName("panEditable")
        private boolean panEditable;
        @SerializedName("gstEditable")
        private boolean gstEditable;
        @SerializedName("incomeEditable")
        private boolean incomeEditable;
        @SerializedName("nobEditable")
        private boolean nobEditable;

        public boolean isPanEditable() {
            return panEditable;
        }

        public boolean isGstEditable() {
            return gstEditable;
        }

        public boolean isIncomeEditable() {
            return incomeEditable;
        }

        public boolean isNobEditable() {
            return nobEditable;
        }
    }
}
