/*
 * Wraps a token reply: the parent receives the JSON, then Gson maps the same object onto
 * TokenResponseDTO for getResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.TokenResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TokenResponse extends APBResponse {

    private TokenResponseDTO tokenResponseDTO;

    public TokenResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            // A Gson exception leaves tokenResponseDTO null and sets mCode to -1, so a null DTO
            // marks a failed or skipped parse.
            tokenResponseDTO = gson.fromJson(response.toString(), TokenResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public TokenResponseDTO getResponseDTO() {
        return tokenResponseDTO;
    }

    public TokenResponse(String errMsg) {
        super(errMsg);
    }

    public TokenResponse(final JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}
