/*
 * Holds a merchant-performance reply as an APBResponse, mapping a JSONObject into a
 * MerchantPerformanceResponseDTO with Gson; the Exception and String constructors leave the DTO
 * null.
 */
package com.zalmevex.apblib.aadhaarpay.response;

import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MerchantPerformanceResponse extends APBResponse {

    private MerchantPerformanceResponseDTO responseDTO;

    public MerchantPerformanceResponse (Exception cause) {
        super (cause);
    }

    /**
     * Converts via the JSON string rather than the object directly; on any exception the DTO stays
     * null and mCode is set to -1 after the base constructor has run.
     */
    private void parseJsonResponse (JSONObject jsonObject) {
        Gson gson = new Gson ();
        try {
            responseDTO = gson.fromJson (jsonObject.toString (), MerchantPerformanceResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public MerchantPerformanceResponse (String result) {
        super (result);
    }

    public MerchantPerformanceResponse (JSONObject reSpObj) {
        super (reSpObj);
        parseJsonResponse (reSpObj);
    }

    public MerchantPerformanceResponseDTO getResponseDTO () {
        return responseDTO;
    }
}
