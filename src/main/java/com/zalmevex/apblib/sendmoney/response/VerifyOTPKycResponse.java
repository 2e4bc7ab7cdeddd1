/*
 * Holds a KYC OTP verification reply on MetaResponse: the JSONObject constructor lets the base
 * class process the object, then maps it with Gson into a VerifyKycOtpResponseDTO.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycOtpResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOTPKycResponse  extends MetaResponse {
    private VerifyKycOtpResponseDTO responseDTO;

    public VerifyOTPKycResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject mainJsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(mainJsonObject.toString(),VerifyKycOtpResponseDTO.class);
        } catch (Exception e) {
            // Set after the base constructor, so a failed mapping always leaves mStatusCode at -1.
            mStatusCode = -1;
        }
    }

    public VerifyKycOtpResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public VerifyOTPKycResponse(String response) {
        // Text input skips Gson mapping; responseDTO stays null.
        super(response);
    }

    public VerifyOTPKycResponse(JSONObject mainJsonObject) {
        super(mainJsonObject);
        parseJsonResponse(mainJsonObject);
    }

}
