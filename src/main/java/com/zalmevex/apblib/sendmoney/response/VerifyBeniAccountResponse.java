/*
 * Wraps a VerifyBeniAccount reply: the JSONObject constructor first lets APBResponse read the
 * object, then Gson maps it into a VerifyBeniAccountResponseDTO; String and Exception input leave
 * the DTO null.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeniAccountResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyBeniAccountResponse  extends APBResponse {
    private VerifyBeniAccountResponseDTO responseDTO;

    public VerifyBeniAccountResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject mainJsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(mainJsonObject.toString(),VerifyBeniAccountResponseDTO.class);
        } catch (Exception e) {
            // Since the base constructor already ran, setting -1 here overrides its code and
            // signals that the DTO could not be built.
            mCode = -1;
        }
    }

    public VerifyBeniAccountResponseDTO getResponseDTO() {
        // Null whenever mapping was skipped or failed.
        return responseDTO;
    }

    public VerifyBeniAccountResponse(String response) {
        super(response);
    }

    public VerifyBeniAccountResponse(JSONObject mainJsonObject) {
        super(mainJsonObject);
        parseJsonResponse(mainJsonObject);
    }

}
