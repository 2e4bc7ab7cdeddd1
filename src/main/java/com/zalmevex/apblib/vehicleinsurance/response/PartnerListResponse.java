/*
 * Holds the outcome of the partner-list request, either the parsed DTO or a Volley error, in the
 * shared response base typed on Data.
 */
package com.zalmevex.apblib.vehicleinsurance.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.vehicleinsurance.dto.PartnerListResponseDto;
import com.android.volley.VolleyError;

public class PartnerListResponse extends APBCommonResponse<PartnerListResponseDto.Data> {
    public PartnerListResponse(PartnerListResponseDto data) {
        super(data);
    }

    public PartnerListResponse(VolleyError errorMessage) {
        super(errorMessage);
    }
}
