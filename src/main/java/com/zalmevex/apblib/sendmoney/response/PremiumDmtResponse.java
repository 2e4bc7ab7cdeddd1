/*
 * Wraps a reply mapped onto PremiumDmtResponseDTO. The JSONObject constructor gives the reply to
 * APBResponse first, then maps its JSON text with Gson; the error constructors leave the DTO
 * unset.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.PremiumDmtResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PremiumDmtResponse extends APBResponse {
    private PremiumDmtResponseDTO responseDTO;

    public PremiumDmtResponse(String error) {
        super(error);
    }

    public PremiumDmtResponse(Exception error) {
        super(error);
    }

    public PremiumDmtResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), PremiumDmtResponseDTO.class);
        } catch (Exception e) {
            // On a mapping exception, mCode is set to -1 and responseDTO remains null.
            mCode = -1;
        }
    }

    public PremiumDmtResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
