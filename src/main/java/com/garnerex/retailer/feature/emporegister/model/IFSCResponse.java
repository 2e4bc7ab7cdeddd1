/*
 * Wraps an IFSC lookup reply: the base class takes the raw JSON, and the whole object is also read
 * into a BankIFSCDto.
 */
package com.garnerex.retailer.feature.emporegister.model;

import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class IFSCResponse extends APBResponse {
    private BankIFSCDto responseDTO;
    public IFSCResponse(String code){
        super(code);
    }

    public IFSCResponse(Exception ex) {
        super(ex);
    }

    public IFSCResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson  gson = new Gson();
        try {

            responseDTO = gson.fromJson(response.toString(), BankIFSCDto.class);
        }catch (Exception ex){
            // On a parse failure the code becomes -1 and getResponseDTO returns null.
            mCode = -1;
        }

    }

    public BankIFSCDto getResponseDTO() {
        return responseDTO;
    }
}
