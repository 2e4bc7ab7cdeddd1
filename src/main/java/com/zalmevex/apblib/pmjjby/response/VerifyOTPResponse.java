/*
 * Wraps an OTP-verification reply. The JSONObject constructor lets MetaResponse read the object,
 * then maps its text onto VerifyOTPResponseDto with Gson; only that constructor fills responseDTO,
 * so after the Exception or String constructor getResponseDTO returns null.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.VerifyOTPResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOTPResponse extends MetaResponse {
    private VerifyOTPResponseDto responseDTO;

    public VerifyOTPResponse(Exception e) {
        super(e);
    }

    public VerifyOTPResponse(String jsonString) {
        super(jsonString);
    }

    public VerifyOTPResponse(JSONObject object) {
        super(object);
        parseJsonResponse(object);
    }

    private void parseJsonResponse(JSONObject object) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(object.toString(), VerifyOTPResponseDto.class);
        } catch (Exception e) {
            // A Gson failure sets the inherited mStatusCode to -1 and leaves responseDTO null.
            mStatusCode = -1;
        }
    }

    public VerifyOTPResponseDto getResponseDTO() {
        return responseDTO;
    }
}
