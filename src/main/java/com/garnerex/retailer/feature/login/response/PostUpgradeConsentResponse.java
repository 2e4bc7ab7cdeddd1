/*
 * Reply for posting upgrade consent. It extends no response base class, so it carries no status
 * code, and only the JSONObject constructor fills the UpgradeConsentDto.
 */
package com.garnerex.retailer.feature.login.response;

import com.google.gson.Gson;

import org.json.JSONObject;

public class PostUpgradeConsentResponse {

    private UpgradeConsentDto responseDTO;

    /**
     * The exception is ignored, so the object is built with a null DTO.
     */
    public PostUpgradeConsentResponse(Exception ex) {

    }

    public PostUpgradeConsentResponse(JSONObject jsonResponse) {

        parseJsonResponse(jsonResponse);

    }

    /**
     * A parse failure is swallowed and leaves the DTO null.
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
