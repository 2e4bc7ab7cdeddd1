/*
 * Models a consent-lookup response: CommonResponseDTO is parameterized with DataBean, which holds
 * one ConsentData whose four string fields Gson fills from the JSON keys of the same names. Both
 * nested classes are inner (non-static) classes, so a ConsentData object belongs to an enclosing
 * DataBean instance and must be created through one.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class AadharConsentResponseDto extends CommonResponseDTO<AadharConsentResponseDto.DataBean> {

    /**
     * Inner class, so creating one in code needs an enclosing response instance, e.g. response.new
     * DataBean().
     */
    public class DataBean {
        @SerializedName("consentData")
        private ConsentData consentData;

        public ConsentData getConsentData() {
            return consentData;
        }

        public void setConsentData(ConsentData consentData) {
            this.consentData = consentData;
        }

        public class ConsentData {
            @SerializedName("consentType")
            private String consentType;
            @SerializedName("description")
            private String description;
            /**
             * Kept as a String exactly as received, so callers compare the text themselves rather
             * than reading a boolean.
             */
            @SerializedName("isMandatory")
            private String isMandatory;
            @SerializedName("fromCustType")
            private String fromCustType;

            /**
             * The only constructor; building one by hand needs a DataBean instance, e.g.
             * dataBean.new ConsentData(type, desc, mandatory, from).
             */
            public ConsentData(String consentType, String description, String isMandatory, String fromCustType) {
                this.consentType = consentType;
                this.description = description;
                this.isMandatory = isMandatory;
                this.fromCustType = fromCustType;
            }

            public String getConsentType() {
                return consentType;
            }

            public String getDescription() {
                return description;
            }

            public String getFromCustType() {
                return fromCustType;
            }

            public String getIsMandatory() {
                return isMandatory;
            }

            public void setConsentType(String consentType) {
                this.consentType = consentType;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFromCustType(String fromCustType) {
                this.fromCustType = fromCustType;
            }

            public void setIsMandatory(String isMandatory) {
                this.isMandatory = isMandatory;
            }
        }
    }
}
