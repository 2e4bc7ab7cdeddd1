/*
 * Carries a DTH recharge result for DTHRechargeEvent, built from either an exception or the parsed
 * DTO; getResponseDTO is null in the exception case.
 */
package com.zalmevex.apblib.recharge.response;

import com.zalmevex.apblib.recharge.dto.DTHRechargeResponseDTO;
import com.zalmevex.apblib.response.MetaResponse;

public class DTHRechargeResponse extends MetaResponse {
    private DTHRechargeResponseDTO mDto;

    public DTHRechargeResponse(Exception ex) {
        super(ex);
    }

    public DTHRechargeResponse(DTHRechargeResponseDTO responseDTO) {
        super(responseDTO);
        this.mDto = responseDTO;
    }

    public DTHRechargeResponseDTO getResponseDTO() {
        return mDto;
    }
}
