/*
 * Reply for the forgot-password confirmation step, built from a string, an exception or a
 * JSONObject. Only the JSONObject constructor runs Gson to fill ForgetPasswordConfirmResponseDto;
 * the others leave getResponseDTO returning null.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.ForgetPasswordConfirmResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ForgetPasswordConfirmResponse extends APBResponse {

    private ForgetPasswordConfirmResponseDto responseDTO;

    public ForgetPasswordConfirmResponse(String responseString) {
        super(responseString);

    }

    public ForgetPasswordConfirmResponse(Exception ex) {
        super(ex);

    }

    public ForgetPasswordConfirmResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * A failed mapping is caught here, so construction still succeeds; the DTO stays null and
     * mCode is overwritten with -1.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            responseDTO = gson.fromJson(jsonResponse.toString(), ForgetPasswordConfirmResponseDto.class);

        } catch (Exception e) {
            mCode = -1;
        }
    }

    public ForgetPasswordConfirmResponseDto getResponseDTO() {
        return responseDTO;
    }
}
