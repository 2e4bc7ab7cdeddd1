/*
 * Wraps a transaction-history reply as an APBResponse, mapping a JSONObject into an
 * AadhaarPayTransHistoryResponseDTO with Gson; the Exception and String constructors leave the DTO
 * null.
 */
package com.zalmevex.apblib.aadhaarpay.response;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TransactionHistoryResponse extends APBResponse {

    private AadhaarPayTransHistoryResponseDTO responseDTO;

    public TransactionHistoryResponse (Exception cause) {
        super (cause);
    }

    /**
     * Gson maps the object's string form; any exception leaves the DTO null and sets mCode to -1
     * after the base constructor has run.
     */
    private void parseJsonResponse (JSONObject jsonObject) {
        Gson gson = new Gson ();
        try {
            responseDTO = gson.fromJson (jsonObject.toString (), AadhaarPayTransHistoryResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public TransactionHistoryResponse (String result) {
        super (result);
    }

    public TransactionHistoryResponse (JSONObject reSpObj) {
        super (reSpObj);
        parseJsonResponse (reSpObj);
    }

    public AadhaarPayTransHistoryResponseDTO getResponseDTO () {
        return responseDTO;
    }
}
