/*
 * Holds the outcome of the vehicle insurance payment call, either the parsed DTO or a Volley
 * error, in the REST response base typed on DataBean.
 */
package com.zalmevex.apblib.vehicleinsurance.response;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPaymentResponseDto;
import com.android.volley.VolleyError;

public class VehicleInsPaymentResponse extends APBCommonRestResponse<VehicleInsPaymentResponseDto.DataBean> {

    public VehicleInsPaymentResponse(VehicleInsPaymentResponseDto data) {
        super(data);
    }

    public VehicleInsPaymentResponse(VolleyError error) {
        super(error);
    }
}
