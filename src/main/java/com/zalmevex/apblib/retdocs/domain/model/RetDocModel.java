/*
 * Result wrapper for the retailer-documents call. It is built from a VolleyError on failure or
 * from the common response on success, and carries RetDocModelDTO.DataDTO as its data.
 */
package com.zalmevex.apblib.retdocs.domain.model;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.retdocs.repository.remote.RetDocModelDTO;
import com.android.volley.VolleyError;

public class RetDocModel extends APBCommonRestResponse<RetDocModelDTO.DataDTO> {
    public RetDocModel(VolleyError volleyError) {
        super(volleyError);
    }

    public RetDocModel(CommonResponseDTO commonResponseDTO) {
        super(commonResponseDTO);
    }
}
