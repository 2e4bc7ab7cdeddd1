/*
 * Wraps a VerifyOtpAddFav reply: APBResponse handles the input, and the JSONObject constructor
 * also maps it through Gson into a VerifyOtpAddFavResponseDTO, marking mCode -1 on failure.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.VerifyOtpAddFavResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOtpAddFavResponse  extends APBResponse {
    private VerifyOtpAddFavResponseDTO responseDTO;

    public VerifyOtpAddFavResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject mainJsonObject) {
        Gson gson = new Gson();
        try {
            // Gson reads the re-serialized text; an exception skips this assignment, so
            // responseDTO remains null.
            responseDTO = gson.fromJson(mainJsonObject.toString(),VerifyOtpAddFavResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public VerifyOtpAddFavResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public VerifyOtpAddFavResponse(String response) {
        super(response);
    }

    public VerifyOtpAddFavResponse(JSONObject mainJsonObject) {
        super(mainJsonObject);
        // Runs after super, so a mapping failure overrides the base code.
        parseJsonResponse(mainJsonObject);
    }

}
