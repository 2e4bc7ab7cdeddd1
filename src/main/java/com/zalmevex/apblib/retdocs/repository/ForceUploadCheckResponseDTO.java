/*
 * Gson response shape for the force-upload check, carried as the data payload of the common
 * response wrapper.
 */
package com.zalmevex.apblib.retdocs.repository;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class ForceUploadCheckResponseDTO extends CommonResponseDTO<ForceUploadCheckResponseDTO.DataDTO > {
    public class DataDTO {
        @SerializedName("retailerId")
        private String retailerId;

        /**
         * The flag is a boxed Boolean, so it is null when the JSON omits it, while a missing
         * skipsLeft reads as 0.
         */
        @SerializedName("forceUploadFlag")
        private Boolean forceUploadFlag;

        @SerializedName("skipsLeft")
        private int skipsLeft;

        public Boolean getForceUploadFlag() {
            return forceUploadFlag;
        }

        public int getSkipsLeft() {
            return skipsLeft;
        }
    }
}
