/*
 * Mobile counterpart of DTHRechargeResponse, carried by MobileRechargeEvent: it holds either the
 * exception or the MobileRechargeResponseDTO passed to MetaResponse, and getResponseDTO is null in
 * the exception case.
 */
package com.zalmevex.apblib.recharge.response;

import com.zalmevex.apblib.recharge.dto.MobileRechargeResponseDTO;
import com.zalmevex.apblib.response.MetaResponse;

public class MobileRechargeResponse extends MetaResponse {
    private MobileRechargeResponseDTO mResponseDTO;

    public MobileRechargeResponse(Exception exception) {
        super(exception);
    }

    public MobileRechargeResponse(MobileRechargeResponseDTO responseDTO) {
        super(responseDTO);
        this.mResponseDTO = responseDTO;
    }

    public MobileRechargeResponseDTO getResponseDTO() {
        return mResponseDTO;
    }
}
