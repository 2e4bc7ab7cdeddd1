/*
 * Result wrapper for the force-upload check call. It is built from a VolleyError on failure or
 * from the parsed common response on success, and its data is typed as
 * ForceUploadCheckResponseDTO.DataDTO.
 */
package com.zalmevex.apblib.retdocs.domain.model;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.retdocs.repository.ForceUploadCheckResponseDTO;
import com.android.volley.VolleyError;

public class ForceUploadCheckModel extends APBCommonRestResponse<ForceUploadCheckResponseDTO.DataDTO> {

    public ForceUploadCheckModel(VolleyError error) {
        super(error);
    }

    public ForceUploadCheckModel(CommonResponseDTO commonResponseDTO) {
        super(commonResponseDTO);
    }

}
