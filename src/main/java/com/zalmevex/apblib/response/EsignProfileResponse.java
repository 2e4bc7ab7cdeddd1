/*
 * Wraps an e-sign profile reply: APBResponse's constructor receives the raw JSON first, then Gson
 * maps that same JSON onto EsignProfileResponseDTO, which getResponseDTO hands back.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.EsignProfileResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class EsignProfileResponse extends APBResponse {

    private EsignProfileResponseDTO responseDTO;

    public EsignProfileResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            // Maps the whole reply, so DTO fields match top-level keys; on failure the DTO stays
            // null and the inherited mCode becomes -1.
            responseDTO = gson.fromJson(response.toString(), EsignProfileResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public EsignProfileResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public EsignProfileResponse(String errMsg) {
        super(errMsg);
    }

    public EsignProfileResponse(final JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}
