/*
 * Builds a biometric response either from an exception or from JSON. Only the JSON constructor
 * fills biometricDTO, by mapping the whole object onto BiometricDTO with Gson.
 */
package com.garnerex.retailer.feature.login.event;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class BiometricResponse extends APBResponse {


    private BiometricDTO biometricDTO;

    public BiometricResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
            try {
                // Any parsing failure is caught and dropped, leaving biometricDTO null instead of
                // throwing from the constructor.
                biometricDTO = gson.fromJson(response.toString(), BiometricDTO.class);
            } catch (Exception e) {
            }

    }

    /**
     * Returns null for responses built from an exception or when parsing failed.
     */
    public BiometricDTO getResponseDTO() {
        return biometricDTO;
    }

    public BiometricResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }
}
