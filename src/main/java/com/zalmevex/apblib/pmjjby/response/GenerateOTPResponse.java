/*
 * Wraps an OTP-generation reply. The JSONObject constructor lets MetaResponse read the object,
 * then maps its text onto GenerateOTPResponseDTO with Gson; only that constructor fills
 * responseDTO, so after the Exception or String constructor getResponseDTO returns null.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.GenerateOTPResponseDTO;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GenerateOTPResponse extends MetaResponse {
    private GenerateOTPResponseDTO responseDTO;

    public GenerateOTPResponse(Exception e) {
        super(e);
    }

    public GenerateOTPResponse(String jsonString) {
        super(jsonString);
    }

    public GenerateOTPResponse(JSONObject object) {
        super(object);
        parseJsonResponse(object);
    }

    private void parseJsonResponse(JSONObject object) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(object.toString(), GenerateOTPResponseDTO.class);
        } catch (Exception e) {
            // On a Gson failure the inherited mStatusCode becomes 1 and responseDTO stays null.
            mStatusCode = 1;
        }
    }

    public GenerateOTPResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
