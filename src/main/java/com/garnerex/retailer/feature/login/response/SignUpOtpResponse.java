/*
 * Reply for the sign-up OTP request. Only the JSONObject constructor parses, producing a
 * SignUpOtpResponseDto after the base class has read the object.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.SignUpOtpResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SignUpOtpResponse extends APBResponse {

    private SignUpOtpResponseDto responseDTO;

    public SignUpOtpResponse(String responseString) {
        super(responseString);

    }

    public SignUpOtpResponse(Exception ex) {
        super(ex);

    }

    public SignUpOtpResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * On any exception during mapping, the DTO remains null and mCode becomes -1.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            responseDTO = gson.fromJson(jsonResponse.toString(), SignUpOtpResponseDto.class);

        } catch (Exception e) {
            mCode = -1;
        }
    }

    public SignUpOtpResponseDto getResponseDTO() {
        return responseDTO;
    }
}
