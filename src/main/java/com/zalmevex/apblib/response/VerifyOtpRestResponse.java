/*
 * Wraps the reply to an OTP check. MetaResponse first reads the "meta" block, storing status,
 * token and retailer details, then Gson maps the full body onto VerifyOtpRestResponseDto.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.VerifyOtpRestResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VerifyOtpRestResponse extends MetaResponse {
    private VerifyOtpRestResponseDto responseDTO;

    public VerifyOtpRestResponse(Exception sysErr) {
        super(sysErr);
    }

    public VerifyOtpRestResponse(String msg) {
        super(msg);
    }

    public VerifyOtpRestResponse(JSONObject response) {
        super(response);

        parseJsonResponse(response);

    }

    private void parseJsonResponse(JSONObject response) {

        Gson gson = new Gson();
        try {
            // Parsing runs even when MetaResponse found no "meta" object. A mapping exception is
            // swallowed: responseDTO stays null and the status is left untouched, so
            // getResponseDTO can be null even when isSuccessful is true.
            responseDTO = gson.fromJson(response.toString(), VerifyOtpRestResponseDto.class);
        } catch (Exception e) {
        }
    }

    public VerifyOtpRestResponseDto getResponseDTO() {
        return responseDTO;
    }
}
