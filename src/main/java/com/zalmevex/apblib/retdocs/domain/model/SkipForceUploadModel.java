/*
 * Result wrapper for the skip-forced-upload call, built from a VolleyError or from a common
 * response. Its data type is the nested DataDTO, whose only field is updateFlag.
 */
package com.zalmevex.apblib.retdocs.domain.model;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;
import com.google.gson.annotations.SerializedName;

public class SkipForceUploadModel extends APBCommonRestResponse<SkipForceUploadModel.DataDTO> {

    public SkipForceUploadModel(VolleyError error) {
        super(error);
    }

    public SkipForceUploadModel(CommonResponseDTO commonResponseDTO) {
        super(commonResponseDTO);
    }

    /**
     * A non-static inner class, so code outside needs an enclosing SkipForceUploadModel instance
     * to construct one directly.
     */
    public class DataDTO {

        /**
         * Boxed Boolean, so null (key absent) is distinct from false.
         */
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
