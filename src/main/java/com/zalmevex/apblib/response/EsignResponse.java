/*
 * Holds an e-sign reply: the parent constructor takes the JSON, then Gson fills an
 * EsignResponseDTO from it; the Exception and String constructors never build a DTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.EsignResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class EsignResponse extends APBResponse {

    private EsignResponseDTO responseDTO;

    public EsignResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            // If Gson throws, responseDTO keeps its null default and mCode is forced to -1.
            responseDTO = gson.fromJson(response.toString(), EsignResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public EsignResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public EsignResponse(String errMsg) {
        super(errMsg);
    }

    public EsignResponse(final JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}
