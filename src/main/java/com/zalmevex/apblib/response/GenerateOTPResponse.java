/*
 * Carries an OTP-generation reply: APBResponse handles the JSON first, then Gson maps it onto
 * GenerateOTPResponseDTO for getResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.GenerateOTPResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GenerateOTPResponse extends APBResponse {

    private GenerateOTPResponseDTO responseDTO;

    public GenerateOTPResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            // Gson gets the full reply text; any exception here leaves the DTO null and sets the
            // inherited mCode to -1, while the String and Exception constructors skip parsing
            // entirely.
            responseDTO = gson.fromJson(response.toString(), GenerateOTPResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public GenerateOTPResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public GenerateOTPResponse(String errMsg) {
        super(errMsg);
    }

    public GenerateOTPResponse(final JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}
