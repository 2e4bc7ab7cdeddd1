/*
 * Reply for fetching upgrade consent. The JSONObject constructor parses into UpgradeConsentDto,
 * which holds the popup lists, while the string and exception constructors leave the DTO null.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GetUpgradeConsentResponse extends APBResponse {

    private UpgradeConsentDto responseDTO;

    public GetUpgradeConsentResponse(String responseString) {
        super(responseString);

    }

    public GetUpgradeConsentResponse(Exception ex) {
        super(ex);

    }

    public GetUpgradeConsentResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * Any Gson exception is ignored, leaving responseDTO null and the base status unchanged.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            responseDTO = gson.fromJson(jsonResponse.toString(), UpgradeConsentDto.class);

        } catch (Exception e) {
        }
    }

    public UpgradeConsentDto getResponseDTO() {
        return responseDTO;
    }
}
