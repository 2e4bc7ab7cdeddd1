/*
 * Reply for the forgot-password OTP request. The base class reads the JSONObject first, then Gson
 * maps the same text onto ForgetPasswordOtpResponseDto; the string and exception paths skip
 * parsing and leave the DTO null.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.ForgetPasswordOtpResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ForgetPasswordOtpResponse extends APBResponse {

    private ForgetPasswordOtpResponseDto responseDTO;

    public ForgetPasswordOtpResponse(String responseString) {
        super(responseString);

    }

    public ForgetPasswordOtpResponse(Exception ex) {
        super(ex);

    }

    public ForgetPasswordOtpResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * On a Gson error the exception is dropped, responseDTO keeps null and mCode is set to -1.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            responseDTO = gson.fromJson(jsonResponse.toString(), ForgetPasswordOtpResponseDto.class);

        } catch (Exception e) {
            mCode = -1;
        }
    }

    public ForgetPasswordOtpResponseDto getResponseDTO() {
        return responseDTO;
    }
}
