/*
 * Carries a SendOTPIntraResponseDTO through APBCommonResponse, built from either a decoded DTO or
 * a Volley error, and reads the is-ivr-enabled reply header.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;
import com.android.volley.VolleyError;

public class SendOTPIntraResponse extends APBCommonResponse<SendOTPIntraResponseDTO.DataDTO> {
    public SendOTPIntraResponse(SendOTPIntraResponseDTO sendOTPIntraResponseDTO) {
        super(sendOTPIntraResponseDTO);
    }

    /**
     * True only if headers exist, contain is-ivr-enabled and its value equals true ignoring case:
     * "TRUE" gives true; "yes", null or no key give false.
     */
    public boolean getIVRHeader()
    {
        if(getHeaders()!= null && getHeaders().containsKey("is-ivr-enabled")){
            String isIvrEnable =  getHeaders().get("is-ivr-enabled");
            if(isIvrEnable != null && isIvrEnable.equalsIgnoreCase("true")){
                return true;
            }
        }
        return false;
    }

    public SendOTPIntraResponse(VolleyError exception) {
        super(exception);
    }


}
