/*
 * Wraps a VerifyKycAadhar reply on MetaResponse rather than APBResponse: MetaResponse reads the
 * JSONObject, then Gson maps it into a VerifyKycAadharResponseDTO.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycAadharResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyKycAadharResponse extends MetaResponse {
    private VerifyKycAadharResponseDTO responseDTO;

    public VerifyKycAadharResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject mainJsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(mainJsonObject.toString(),VerifyKycAadharResponseDTO.class);
        } catch (Exception e) {
            // MetaResponse keeps its status in mStatusCode, not mCode, so the failure flag goes
            // there and overrides the value the base constructor set.
            mStatusCode = -1;
        }
    }

    public VerifyKycAadharResponseDTO getResponseDTO() {
        // Null unless JSONObject input mapped without error.
        return responseDTO;
    }

    public VerifyKycAadharResponse(String response) {
        super(response);
    }

    public VerifyKycAadharResponse(JSONObject mainJsonObject) {
        super(mainJsonObject);
        parseJsonResponse(mainJsonObject);
    }

}
