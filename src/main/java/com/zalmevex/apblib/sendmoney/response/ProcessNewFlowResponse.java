/*
 * Wraps a reply mapped onto ProcessNewFlowResponseDTO. Error constructors defer to APBResponse;
 * the JSONObject constructor lets the base class read the reply and then maps the same JSON with
 * Gson.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.ProcessNewFlowResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ProcessNewFlowResponse extends APBResponse {
    private ProcessNewFlowResponseDTO responseDTO;

    public ProcessNewFlowResponse(String error) {
        super(error);
    }

    public ProcessNewFlowResponse(Exception error) {
        super(error);
    }

    public ProcessNewFlowResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), ProcessNewFlowResponseDTO.class);
        } catch (Exception e) {
            // A Gson exception sets mCode to -1, so getResponseDTO returns null afterwards.
            mCode = -1;
        }

    }

    public ProcessNewFlowResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
