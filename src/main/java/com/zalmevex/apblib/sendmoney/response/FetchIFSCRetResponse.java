/*
 * Wraps a reply mapped onto FetchIFSCRetResponseDTO. Error constructors only reach APBResponse,
 * while the JSONObject constructor lets the base class read the reply first and then applies Gson
 * to the same JSON.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchIFSCRetResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchIFSCRetResponse extends APBResponse {
    private FetchIFSCRetResponseDTO responseDTO;

    public FetchIFSCRetResponse(String error) {
        super(error);
    }

    public FetchIFSCRetResponse(Exception error) {
        super(error);
    }

    public FetchIFSCRetResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), FetchIFSCRetResponseDTO.class);
        } catch (Exception e) {
            // A Gson exception sets mCode to -1 and leaves responseDTO null.
            mCode = -1;
        }
    }

    public FetchIFSCRetResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
