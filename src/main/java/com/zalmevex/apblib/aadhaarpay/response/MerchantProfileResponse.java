/*
 * Holds a merchant-profile reply as an APBResponse, mapping a JSONObject into a
 * FetchMerchantResponseDTO with Gson; the Exception and String constructors leave the DTO null.
 */
package com.zalmevex.apblib.aadhaarpay.response;

import com.zalmevex.apblib.aadhaarpay.dto.FetchMerchantResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MerchantProfileResponse extends APBResponse {

    private FetchMerchantResponseDTO responseDTO;

    public MerchantProfileResponse (Exception cause) {
        super (cause);
    }

    /**
     * A failed mapping leaves responseDTO null and sets mCode to -1, overriding the base
     * constructor's value.
     */
    private void parseJsonResponse (JSONObject jsonObject) {
        Gson gson = new Gson ();
        try {
            responseDTO = gson.fromJson (jsonObject.toString (), FetchMerchantResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * True only when the parsed error code equals "7866"; this needs a DTO from the JSONObject
     * constructor with a non-null error code, or the call throws NullPointerException.
     */
    public boolean checkRetailerMerchant() {
        return responseDTO.getErrorCode().equals("7866");
    }

    public MerchantProfileResponse (String result) {
        super (result);
    }

    public MerchantProfileResponse (JSONObject reSpObj) {
        super (reSpObj);
        parseJsonResponse (reSpObj);
    }

    public FetchMerchantResponseDTO getResponseDTO () {
        return responseDTO;
    }
}
