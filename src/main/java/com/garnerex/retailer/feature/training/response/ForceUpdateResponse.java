/*
 * Typed wrapper for a force-update result, built either from its response DTO or from the
 * VolleyError of a failed request.
 */
package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.dto.ForceUpdateResponseDTO;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

public class ForceUpdateResponse extends APBCommonResponse<ForceUpdateResponseDTO.DataDTO> {

    public ForceUpdateResponse(ForceUpdateResponseDTO dto) {
        super(dto);
    }

    public ForceUpdateResponse(VolleyError error) {
        super(error);
    }
}
