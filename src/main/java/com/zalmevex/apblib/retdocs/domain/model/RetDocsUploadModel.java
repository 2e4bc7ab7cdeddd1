/*
 * Result wrapper for a document upload call. It is built from a VolleyError on failure or from the
 * common response on success, with data typed as RetDocsUploadModelDTO.DataDTO.
 */
package com.zalmevex.apblib.retdocs.domain.model;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.retdocs.repository.RetDocsUploadModelDTO;
import com.android.volley.VolleyError;

public class RetDocsUploadModel extends APBCommonRestResponse<RetDocsUploadModelDTO.DataDTO> {

    public RetDocsUploadModel(VolleyError volleyError) {
        super(volleyError);
    }

    public RetDocsUploadModel(CommonResponseDTO commonResponseDTO){
        super(commonResponseDTO);
    }
}
