/*
 * Wraps a states reply as a FetchStatesResponseDTO. Error constructors defer to APBResponse; the
 * JSONObject constructor maps the JSON with Gson once the base class has processed it.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchStatesResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchStatesResponse extends APBResponse {
    private FetchStatesResponseDTO responseDTO;

    public FetchStatesResponse(String error) {
        super(error);
    }

    public FetchStatesResponse(Exception error) {
        super(error);
    }

    public FetchStatesResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), FetchStatesResponseDTO.class);
        } catch (Exception e) {
            // If mapping throws, mCode becomes -1 and getResponseDTO returns null.
            mCode = -1;
        }
    }

    public FetchStatesResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
