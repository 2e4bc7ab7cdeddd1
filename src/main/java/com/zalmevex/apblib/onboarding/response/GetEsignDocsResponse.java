/*
 * Wraps the reply listing e-sign documents. The JSONObject constructor passes the JSON to
 * MetaResponse, then maps it with Gson into RetESignDocsResponseDTO from the retailer onboarding
 * package. The String and Exception constructors skip this.
 */
package com.zalmevex.apblib.onboarding.response;

import com.garnerex.retailer.feature.retonboarding.dto.RetESignDocsResponseDTO;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GetEsignDocsResponse extends MetaResponse {


    private RetESignDocsResponseDTO responseDTO;

    public GetEsignDocsResponse(String data) {
        super(data);

    }

    public GetEsignDocsResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);
    }

    public GetEsignDocsResponse(Exception error) {
        super(error);
    }

    /**
     * Any Gson exception is ignored, so responseDTO remains null when mapping fails. It is
     * likewise null for replies built from a String or an Exception.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), RetESignDocsResponseDTO.class);
        } catch (Exception exc) {

        }
    }

    public RetESignDocsResponseDTO getResponseDTO() {
        return responseDTO;
    }

}
