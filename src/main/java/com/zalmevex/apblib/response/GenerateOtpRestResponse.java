/*
 * Carries an OTP reply on meta.MetaResponse rather than APBResponse; Gson maps the full JSON onto
 * GenerateOtpRestResponseDto, and isOTPExhaust tests the error code for 4101.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.GenerateOtpRestResponseDto;
import com.zalmevex.apblib.util.Util;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GenerateOtpRestResponse extends com.zalmevex.apblib.response.meta.MetaResponse {

    private GenerateOtpRestResponseDto responseDTO;

    public GenerateOtpRestResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            // A parse failure is swallowed without touching any status field, so only a null DTO
            // signals it.
            responseDTO = gson.fromJson(response.toString(), GenerateOtpRestResponseDto.class);
        } catch (Exception e) {
        }
    }

    public GenerateOtpRestResponseDto getResponseDTO() {
        return responseDTO;
    }

    public boolean isOTPExhaust() {
        if(getErrorCode() != null) {
            // True only when Util.extractErrorCode of the error code returns exactly "4101"; a
            // null error code gives false without the call.
            return "4101".equals(Util.extractErrorCode(getErrorCode()));
        }
        return false;
    }

    public GenerateOtpRestResponse(String errMsg) {
        super(errMsg);
    }

    public GenerateOtpRestResponse(final JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}
