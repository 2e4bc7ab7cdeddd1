/*
 * Wraps a reply mapped onto IfscImpsCheckResponseDTO. Error constructors only pass through to
 * APBResponse, while the JSONObject constructor runs the base-class handling and then applies
 * Gson.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class IfscImpsCheckResponse extends APBResponse {
    private IfscImpsCheckResponseDTO responseDTO;

    public IfscImpsCheckResponse(String error) {
        super(error);
    }

    public IfscImpsCheckResponse(Exception error) {
        super(error);
    }

    public IfscImpsCheckResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), IfscImpsCheckResponseDTO.class);
        } catch (Exception e) {
            // Any Gson failure sets mCode to -1 and leaves the DTO null.
            mCode = -1;
        }
    }

    public IfscImpsCheckResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
