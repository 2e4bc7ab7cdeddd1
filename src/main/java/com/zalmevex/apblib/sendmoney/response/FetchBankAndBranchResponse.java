/*
 * Wraps a bank-and-branch lookup reply. The JSONObject constructor hands the reply to APBResponse
 * first, then maps its JSON text onto FetchBankAndBranchResponseDTO with Gson; the error
 * constructors leave the DTO unset.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchBankAndBranchResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchBankAndBranchResponse extends APBResponse {
    private FetchBankAndBranchResponseDTO responseDTO;

    public FetchBankAndBranchResponse(String error) {
        super(error);
    }

    public FetchBankAndBranchResponse(Exception error) {
        super(error);
    }

    public FetchBankAndBranchResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), FetchBankAndBranchResponseDTO.class);
        } catch (Exception e) {
            // Any Gson exception sets mCode to -1, so callers should expect getResponseDTO to
            // return null in that case.
            mCode = -1;
        }
    }

    public FetchBankAndBranchResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
