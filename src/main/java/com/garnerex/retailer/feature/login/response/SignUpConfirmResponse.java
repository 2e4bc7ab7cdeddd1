/*
 * Reply for the sign-up confirmation step. The JSONObject constructor hands the object to the base
 * class, then Gson maps the same JSON onto SignUpConfirmResponseDto; the other constructors leave
 * the DTO null.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.SignUpConfirmResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SignUpConfirmResponse extends APBResponse {

    private SignUpConfirmResponseDto responseDTO;

    public SignUpConfirmResponse(String responseString) {
        super(responseString);

    }

    public SignUpConfirmResponse(Exception ex) {
        super(ex);

    }

    public SignUpConfirmResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * Errors from Gson are caught, responseDTO stays null and mCode is set to -1.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            responseDTO = gson.fromJson(jsonResponse.toString(), SignUpConfirmResponseDto.class);

        } catch (Exception e) {
            mCode = -1;
        }
    }

    public SignUpConfirmResponseDto getResponseDTO() {
        return responseDTO;
    }
}
