/*
 * Login reply. The JSONObject constructor parses the body into LoginUserResponseDto and also keeps
 * the raw object and a caller-supplied digest, so the reply can later be read as typed fields or
 * as the original JSON.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.LoginUserResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class LoginUserResponse extends APBResponse {

    private LoginUserResponseDto responseDTO;
    /**
     * Supplied by the caller, not read from the JSON; stays null for the string and exception
     * constructors unless setDigest is called.
     */
    private String digest;
    /**
     * The same JSONObject passed to the constructor, kept so callers can reach keys the DTO does
     * not map.
     */
    private JSONObject respJson;

    public LoginUserResponse(String responseString) {
        super(responseString);

    }

    public LoginUserResponse(Exception ex) {
        super(ex);

    }

    /**
     * Parsing runs before the digest and raw JSON are stored, so they are kept even when Gson
     * fails.
     */
    public LoginUserResponse(JSONObject jsonResponse, String digest) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);
        this.digest = digest;
        this.respJson = jsonResponse;

    }

    /**
     * A Gson failure leaves responseDTO null and sets mCode to -1.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            responseDTO = gson.fromJson(jsonResponse.toString(), LoginUserResponseDto.class);

        } catch (Exception e) {
            mCode = -1;
        }
    }

    public String getDigest() {
        return digest;
    }

    public JSONObject getJsonResponse() {
        return respJson;
    }

    public LoginUserResponseDto getResponseDTO() {
        return responseDTO;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }
}
