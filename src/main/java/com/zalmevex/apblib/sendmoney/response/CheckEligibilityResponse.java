/*
 * Holds a reply for the eligibility check. The error constructors only pass through to
 * APBResponse, while the JSONObject constructor lets the base class read the reply first and then
 * maps the same JSON onto CheckEligibilityResponseDTO with Gson.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CheckEligibilityResponse extends APBResponse {
    private CheckEligibilityResponseDTO responseDTO;

    public CheckEligibilityResponse(String error) {
        super(error);
    }

    public CheckEligibilityResponse(Exception error) {
        super(error);
    }

    public CheckEligibilityResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), CheckEligibilityResponseDTO.class);
        } catch (Exception e) {
            // A Gson mapping failure sets mCode to -1 and leaves responseDTO null, as it also is
            // for error-built instances.
            mCode = -1;
        }
    }

    public CheckEligibilityResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
