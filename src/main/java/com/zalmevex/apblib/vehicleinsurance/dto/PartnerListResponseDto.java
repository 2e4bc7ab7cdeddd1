/*
 * Gson model of the partner-list response. The common response wrapper carries a Data object whose
 * partnerList array becomes a list of partner items. Each item's fields are filled from the JSON
 * keys named in the annotations and exposed only through getters.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Insurance partner list; each partner carries its product code, the retailer's access flag and,
 * when the product is filtered out, the message to show instead.
 */
public class PartnerListResponseDto extends CommonResponseDTO<PartnerListResponseDto.Data> {

    /**
     * Payload object; the list is null when the key is absent from the JSON.
     */
    public static class Data {
        @SerializedName("partnerList")
        public ArrayList<RetailerRoleItem> partnerItemArrayList;
    }

    /**
     * One partner; every field is a string taken as-is from the JSON, with no parsing or defaults,
     * so any of them may be null.
     */
    public static class RetailerRoleItem {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("logo")
        private String logo;
        @SerializedName("access")
        private String access;
        @SerializedName("filter")
        private String filter;
        @SerializedName("message")
        private String message;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAccess() {
            return access;
        }

        public String getFilter() {
            return filter;
        }

        public String getMessage() {
            return message;
        }
    }
}
