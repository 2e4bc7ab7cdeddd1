/*
 * Maps the reply's data object to a list of natures of business. The key natureOfBusiness appears
 * twice: once for the list and once inside each entry for its name.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The natures of business the retailer can pick from, in server order.
 */
public class MyProfileNobDataDTO extends CommonResponseDTO<MyProfileNobDataDTO.DataDTO> {

    public static class DataDTO {
        @SerializedName("natureOfBusiness")
        private ArrayList<NatureOfBusiness> natureOfBusiness;

        /**
         * Null when the reply carries no list.
         */
        public ArrayList<NatureOfBusiness> getNatureOfBusiness() {
            return natureOfBusiness;
        }
    }

    public static class NatureOfBusiness {
        @SerializedName("natureOfBusiness")
        private String natureOfBusiness;

        public String getNatureOfBusiness() {
            return natureOfBusiness;
        }
    }
}
