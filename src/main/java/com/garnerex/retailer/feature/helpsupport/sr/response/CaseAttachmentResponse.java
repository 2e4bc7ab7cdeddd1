/*
 * Turns a server reply to the case-attachment request into an APBResponse that also carries the
 * reply mapped by Gson onto a CaseAttachmentResponseDTO. Only the JSONObject constructor does this
 * mapping.
 */
package com.garnerex.retailer.feature.helpsupport.sr.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.helpsupport.sr.dto.CaseAttachmentResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CaseAttachmentResponse extends APBResponse {
    private CaseAttachmentResponseDTO responseDTO;

    public CaseAttachmentResponse(Exception e) {
        super(e);
    }

    public CaseAttachmentResponse(String response) {
        super(response);
    }

    public CaseAttachmentResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject responseObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(responseObject.toString(), CaseAttachmentResponseDTO.class);
        } catch (Exception e) {
            // Any mapping error is caught here. The inherited mCode becomes -1 and responseDTO
            // stays null.
            mCode = -1;
        }
    }

    /**
     * Null unless the JSONObject constructor mapped the reply without error; the Exception and
     * String constructors never set it.
     */
    public CaseAttachmentResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
