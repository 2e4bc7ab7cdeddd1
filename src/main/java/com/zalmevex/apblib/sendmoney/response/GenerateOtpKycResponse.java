/*
 * Wraps a KYC OTP-generation reply on MetaResponse. The JSONObject constructor lets the base class
 * read the reply first, then fills GenerateOtpKycResponseDTO from the same JSON with Gson.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.GenerateOtpKycResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GenerateOtpKycResponse extends MetaResponse {
    private GenerateOtpKycResponseDTO responseDTO;

    public GenerateOtpKycResponse(String error) {
        super(error);
    }

    public GenerateOtpKycResponse(Exception error) {
        super(error);
    }

    public GenerateOtpKycResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), GenerateOtpKycResponseDTO.class);
        } catch (Exception e) {
            // A mapping exception sets mStatusCode to -1; responseDTO stays null here and in every
            // error-built instance.
            mStatusCode = -1;
        }
    }

    public GenerateOtpKycResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
