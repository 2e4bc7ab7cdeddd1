/*
 * Wraps an OTP reply: the JSONObject constructor passes the object to APBResponse, then Gson maps
 * it into a SendOtpResponseDTO. A mapping failure sets mCode to -1.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.SendOtpResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SendOtpResponse extends APBResponse {
    private SendOtpResponseDTO responseDTO;

    public SendOtpResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject mainJsonObject) {
        Gson gson = new Gson();
        try {
            // Re-serializing with toString lets Gson read the same fields the base class saw; on
            // an exception responseDTO stays null.
            responseDTO = gson.fromJson(mainJsonObject.toString(),SendOtpResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public SendOtpResponseDTO getResponseDTO() {
        // Null for the String and Exception constructors and after a failed mapping.
        return responseDTO;
    }

    public SendOtpResponse(String response) {
        super(response);
    }

    public SendOtpResponse(JSONObject mainJsonObject) {
        super(mainJsonObject);
        parseJsonResponse(mainJsonObject);
    }

}
