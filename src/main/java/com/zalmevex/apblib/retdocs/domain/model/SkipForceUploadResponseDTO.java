/*
 * Parsed response of the skip call: the common response fields plus a data block whose only field,
 * updateFlag, is read from the JSON key "updateFlag".
 */
package com.zalmevex.apblib.retdocs.domain.model;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class SkipForceUploadResponseDTO extends CommonResponseDTO<SkipForceUploadResponseDTO.DataDTO> {

    public class DataDTO {

        @SerializedName("updateFlag")
        private Boolean updateFlag;

        public Boolean getUpdateFlag() {
            return updateFlag;
        }

        public void setUpdateFlag(Boolean updateFlag) {
            this.updateFlag = updateFlag;
        }

    }
}
