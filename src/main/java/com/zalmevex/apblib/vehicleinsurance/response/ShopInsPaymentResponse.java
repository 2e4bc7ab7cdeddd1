/*
 * Holds the outcome of the shop insurance payment call, either the parsed DTO or a Volley error,
 * in the REST response base typed on DataBean.
 */
package com.zalmevex.apblib.vehicleinsurance.response;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.vehicleinsurance.dto.ShopInsPaymentResponseDto;
import com.android.volley.VolleyError;

public class ShopInsPaymentResponse extends APBCommonRestResponse<ShopInsPaymentResponseDto.DataBean> {

    public ShopInsPaymentResponse(ShopInsPaymentResponseDto data) {
        super(data);
    }

    public ShopInsPaymentResponse(VolleyError error) {
        super(error);
    }
}
