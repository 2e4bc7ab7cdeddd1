/*
 * Gson model of a vehicle-insurance enquiry reply: a benefit text and a list of field/value rows.
 * The common response type is parameterised with this class itself.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Policy data of a vehicle-insurance enquiry: the benefit message and the label/value rows shown
 * on the result screen.
 */
public class VehicleInsEnquiryResponseDto extends com.zalmevex.apblib.dto.CommonResponseDTO<VehicleInsEnquiryResponseDto> {

    @SerializedName("benefit")
    private String benefit;

    /**
     * Rows in the order the JSON gives them; null when the key is missing.
     */
    @SerializedName("content")
    private List<ContentBean> content;

    public String getBenefit() {
        return benefit;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        @SerializedName("field")
        private String field;
        @SerializedName("value")
        private String value;

        /**
         * Lets code build rows directly as well as through Gson.
         */
        public ContentBean(String field, String value) {
            this.field = field;
            this.value = value;
        }

        public String getField() {
            return field;
        }

        public String getValue() {
            return value;
        }
    }
}
