/*
 * Wraps the SME tag reply. The JSONObject constructor hands the JSON to MetaResponse and maps it
 * with Gson onto SmeTagResponseDTO. The String and Exception constructors do no mapping.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.SmeTagResponseDTO;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SmeTagResponse extends MetaResponse {

    private SmeTagResponseDTO responseDTO;

    public SmeTagResponse(String data) {
        super(data);

    }

    public SmeTagResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);
    }

    public SmeTagResponse(Exception error) {
        super(error);
    }

    /**
     * A Gson failure is swallowed and leaves responseDTO null. The non-JSON constructors also
     * leave it null.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), SmeTagResponseDTO.class);
        } catch (Exception exc) {

        }
    }

    public SmeTagResponseDTO getResponseDTO() {
        return responseDTO;
    }

}
