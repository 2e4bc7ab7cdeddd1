/*
 * Holds the change-password reply, built from a raw string, an exception or a JSONObject. Only the
 * JSONObject path fills responseDTO through Gson; the other two constructors leave it null for
 * getResponseDTO.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.ChangePasswordResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ChangePasswordResponse extends APBResponse {

    private ChangePasswordResponseDto responseDTO;

    public ChangePasswordResponse(String responseString) {
        super(responseString);

    }

    public ChangePasswordResponse(Exception ex) {
        super(ex);

    }

    public ChangePasswordResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * Converts the object back to text for Gson. On any failure responseDTO stays null and the
     * inherited mCode is set to -1, replacing whatever the base constructor stored.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            responseDTO = gson.fromJson(jsonResponse.toString(), ChangePasswordResponseDto.class);

        } catch (Exception e) {
            mCode = -1;
        }
    }

    public ChangePasswordResponseDto getResponseDTO() {
        return responseDTO;
    }
}
