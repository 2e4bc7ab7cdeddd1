/*
 * Wraps the pension transaction history outcome, typed on the DTO's Data, and built from the
 * parsed history DTO or from the Volley error.
 */
package com.zalmevex.apblib.apy.response;

import com.zalmevex.apblib.apy.dto.PensionHistoryResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

public class PensionTransxHistoryResponse extends APBCommonResponse<PensionHistoryResponseDto.Data> {

    public PensionTransxHistoryResponse(PensionHistoryResponseDto dto) {
        super(dto);
    }

    public PensionTransxHistoryResponse(VolleyError error) {
        super(error);
    }

}
