/*
 * Holds the outcome of the vehicle insurance enquiry, either the parsed DTO or a Volley error,
 * typed on the whole DTO rather than a nested bean.
 */
package com.zalmevex.apblib.vehicleinsurance.response;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsEnquiryResponseDto;
import com.android.volley.VolleyError;

public class VehicleInsEnquiryResponse extends APBCommonRestResponse<VehicleInsEnquiryResponseDto>  {
    public VehicleInsEnquiryResponse(VehicleInsEnquiryResponseDto data) {
        super(data);
    }

    public VehicleInsEnquiryResponse(VolleyError error) {
        super(error);
    }
}
