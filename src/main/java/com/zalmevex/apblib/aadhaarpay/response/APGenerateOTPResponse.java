/*
 * Wraps an OTP-generation reply as an APBResponse: only the JSONObject constructor fills an
 * AadhaarPayGenerateOTPResponseDTO, so after the Exception or String constructors getResponseDTO
 * returns null.
 */
package com.zalmevex.apblib.aadhaarpay.response;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class APGenerateOTPResponse extends APBResponse {

    private AadhaarPayGenerateOTPResponseDTO responseDTO;

    public APGenerateOTPResponse (Exception cause) {
        super (cause);
    }

    /**
     * Gson reads the object's string form; it runs after the base constructor, so a parse failure
     * leaves the DTO null and its -1 code overrides whatever mCode the base set.
     */
    private void parseJsonResponse (JSONObject jsonObject) {
        Gson gson = new Gson ();
        try {
            responseDTO = gson.fromJson (jsonObject.toString (), AadhaarPayGenerateOTPResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public APGenerateOTPResponse (String result) {
        super (result);
    }

    public APGenerateOTPResponse (JSONObject reSpObj) {
        super (reSpObj);
        parseJsonResponse (reSpObj);
    }

    public AadhaarPayGenerateOTPResponseDTO getResponseDTO () {
        return responseDTO;
    }
}
