/*
 * Gson model for a printable receipt reply, whose data holds a single string under the key
 * "receipt", exposed as getReceiptBytes.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class PrintReceiptDTO extends CommonResponseDTO<PrintReceiptDTO.DataDTO> {

    public class DataDTO {

        @SerializedName("receipt")
        private String receiptBytes;

        public String getReceiptBytes() {
            return receiptBytes;
        }
    }
}
