/*
 * Holds the outcome of the GPA partner-list request, either the parsed DTO or a Volley error, in
 * the shared response base typed on its Data payload.
 */
package com.zalmevex.apblib.vehicleinsurance.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.vehicleinsurance.dto.GPAPartnerListPersponseDto;
import com.android.volley.VolleyError;

public class GPAPartnerListResponse extends APBCommonResponse<GPAPartnerListPersponseDto.Data> {
    public GPAPartnerListResponse(GPAPartnerListPersponseDto data) {
        super(data);
    }

    public GPAPartnerListResponse(VolleyError errorMessage) {
        super(errorMessage);
    }
}
