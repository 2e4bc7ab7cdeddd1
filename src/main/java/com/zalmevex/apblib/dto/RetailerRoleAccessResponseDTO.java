package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the roles call: for each product key the retailer's access flag. "T" grants the
 * product, "F" shows its tile without access and "H" hides it; feature switches (enableNewUI,
 * ENABLEVITRA) come in the same list.
 */
public class RetailerRoleAccessResponseDTO extends CommonResponseDTO<RetailerRoleAccessResponseDTO.DataDTO> {

    public static class DataDTO {
        @SerializedName("roles")
        private ArrayList<RetailerRoleItem> retailerRoleItemArrayList;

        public ArrayList<RetailerRoleItem> getRetailerRoleItemArrayList() {
            return retailerRoleItemArrayList != null ? retailerRoleItemArrayList : new ArrayList<>();
        }
    }

    public static class RetailerRoleItem {
        @SerializedName("productKey")
        private String productKey;

        @SerializedName("accessFlag")
        private String accessFlag;

        public String getProductKey() {
            return productKey;
        }

        public String getAccessFlag() {
            return accessFlag;
        }

        public boolean shouldHideFeature() {
            return "H".equalsIgnoreCase(accessFlag);
        }

        public boolean shouldShowFeatureWithoutAcess() {
            return "F".equalsIgnoreCase(accessFlag);
        }
    }
}
