/*
 * Wraps a browse-plans reply: the JSON constructor passes the object to APBResponse and then maps
 * the whole body onto BrowsePlansResponseDTO with Gson, while the exception and string
 * constructors leave the DTO null.
 */
package com.zalmevex.apblib.recharge.response;

import com.zalmevex.apblib.recharge.dto.BrowsePlansResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class BrowsePlansResponse extends APBResponse {
    private BrowsePlansResponseDTO responseDTO;

    public BrowsePlansResponse(Exception exception) {
        super(exception);
    }

    public BrowsePlansResponse(String responseStr) {
        super(responseStr);
    }

    public BrowsePlansResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonObject.toString(), BrowsePlansResponseDTO.class);
        } catch (Exception ex) {
            // A failed Gson mapping sets the code to -1 and leaves getResponseDTO returning null.
            mCode = -1;
        }
    }

    public BrowsePlansResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
