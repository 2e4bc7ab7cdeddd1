/*
 * Holds the outcome of the payment-request-id call, either the parsed DTO or a Volley error, in
 * the REST response base typed on DataBean.
 */
package com.zalmevex.apblib.vehicleinsurance.response;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPrIdResponseDto;
import com.android.volley.VolleyError;

public class VehicleInsPrIdResponse extends APBCommonRestResponse<VehicleInsPrIdResponseDto.DataBean>  {

    public VehicleInsPrIdResponse(VehicleInsPrIdResponseDto data) {
        super(data);
    }

    public VehicleInsPrIdResponse(VolleyError error) {
        super(error);
    }
}
