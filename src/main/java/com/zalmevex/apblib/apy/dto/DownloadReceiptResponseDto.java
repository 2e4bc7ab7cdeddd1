/*
 * Response wrapper for a receipt download: CommonResponseDTO's payload type is bound to DataBean,
 * which Gson fills from the receiptBytes and receiptType JSON keys.
 */
package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class DownloadReceiptResponseDto extends CommonResponseDTO<DownloadReceiptResponseDto.DataBean> {

    public static class DataBean {
        /**
         * Held as the JSON string value itself, and nothing in this class turns it into bytes.
         */
        @SerializedName("receiptBytes")
        private String receiptBytes;
        @SerializedName("receiptType")
        private String receiptType;

        public String getReceiptBytes() {
            return receiptBytes;
        }

        public String getReceiptType() {
            return receiptType;
        }

        public void setReceiptBytes(String receiptBytes) {
            this.receiptBytes = receiptBytes;
        }

        public void setReceiptType(String receiptType) {
            this.receiptType = receiptType;
        }
    }
}
