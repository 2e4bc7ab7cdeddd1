/*
 * Wraps an OTP-verification reply as an APBResponse; the DTO exists only when built from a
 * JSONObject that Gson can map, and otherwise getResponseDTO returns null.
 */
package com.zalmevex.apblib.aadhaarpay.response;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class APVerifyOTPResponse extends APBResponse {

    private AadhaarPayVerifyOTPResponseDTO responseDTO;

    public APVerifyOTPResponse (Exception cause) {
        super (cause);
    }

    /**
     * Any Gson failure is swallowed: responseDTO stays null and mCode is forced to -1, replacing
     * the code the base constructor set just before this call.
     */
    private void parseJsonResponse (JSONObject jsonObject) {
        Gson gson = new Gson ();
        try {
            responseDTO = gson.fromJson (jsonObject.toString (), AadhaarPayVerifyOTPResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public APVerifyOTPResponse (String result) {
        super (result);
    }

    public APVerifyOTPResponse (JSONObject reSpObj) {
        super (reSpObj);
        parseJsonResponse (reSpObj);
    }

    public AadhaarPayVerifyOTPResponseDTO getResponseDTO () {
        return responseDTO;
    }
}
