/*
 * Wraps a status-check reply. The JSONObject constructor passes the object to MetaResponse first,
 * then maps its text onto CheckStatusResponseDTO with Gson; the Exception and String constructors
 * do no mapping, so getResponseDTO returns null for them.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.CheckStatusResponseDTO;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CheckStatusResponse extends MetaResponse {
    private CheckStatusResponseDTO responseDTO;

    public CheckStatusResponse(Exception e) {
        super(e);
    }

    public CheckStatusResponse(String jsonString) {
        super(jsonString);
    }

    public CheckStatusResponse(JSONObject object) {
        super(object);
        parseJsonResponse(object);
    }

    private void parseJsonResponse(JSONObject object) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(object.toString(), CheckStatusResponseDTO.class);
        } catch (Exception e) {
            // A Gson mapping failure overwrites the inherited mStatusCode with 1 and leaves
            // responseDTO null.
            mStatusCode = 1;
        }
    }

    public CheckStatusResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
