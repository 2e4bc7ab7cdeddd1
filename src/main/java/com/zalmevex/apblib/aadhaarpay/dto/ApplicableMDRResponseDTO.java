/*
 * Gson model for the applicable MDR reply: a list of KeyValueDTO entries that the getters read by
 * position.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApplicableMDRResponseDTO extends CommonResponseDTO<ApplicableMDRResponseDTO.DataDTO> {

    public class DataDTO {

        @SerializedName("mdr")
        private ArrayList<KeyValueDTO> mdr;

        /**
         * Reads index 1, and getThresholdAmt reads index 0, so the list needs at least two entries
         * or get throws IndexOutOfBoundsException.
         */
        public String getAboveThresholdAmt() {
            return mdr.get(1).getValue();
        }

        public ArrayList<KeyValueDTO> getMdr() {
            return mdr;
        }

        public String getThresholdAmt() {
            return mdr.get(0).getValue();
        }
    }
}
