/*
 * Gson response shape for the document list, nested as the data payload of the common response
 * wrapper. Unlike the force-upload check payload, skipsLeft is a String here and the flag key is
 * forceUpload, so the two payloads do not parse into each other. The docList key is exposed
 * through get/setRetDocList.
 */
package com.zalmevex.apblib.retdocs.repository.remote;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.retdocs.domain.model.RetDocDetailDTO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetDocModelDTO extends CommonResponseDTO<RetDocModelDTO.DataDTO> {


    public class DataDTO {
        @SerializedName("forceUpload")
        private Boolean forceUpload;

        @SerializedName("retailerId")
        private String retailerId;

        @SerializedName("skipsLeft")
        private String skipsLeft;

        /**
         * This is null, not empty, when the JSON omits docList, so callers must check it before
         * iterating.
         */
        @SerializedName("docList")
        private List<RetDocDetailDTO> docList = null;

        public Boolean getForceUpload() {
            return forceUpload;
        }

        public List<RetDocDetailDTO> getRetDocList() {
            return docList;
        }

        public String getRetailerId() {
            return retailerId;
        }

        public String getSkipsLeft() {
            return skipsLeft;
        }

        public void setForceUpload(Boolean forceUpload) {
            this.forceUpload = forceUpload;
        }

        public void setRetDocList(List<RetDocDetailDTO> docList) {
            this.docList = docList;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        public void setSkipsLeft(String skipsLeft) {
            this.skipsLeft = skipsLeft;
        }
    }
}
