/*
 * Holds the reply to the customer CERSAI request. The JSONObject constructor hands the JSON to
 * MetaResponse and also maps it with Gson into CustomerCersaiResponseDto. The other two
 * constructors build only the MetaResponse part.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.CustomerCersaiResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerCersaiResponse extends MetaResponse {


    private CustomerCersaiResponseDto responseDTO;

    public CustomerCersaiResponse(String data) {
        super(data);

    }

    public CustomerCersaiResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);
    }

    public CustomerCersaiResponse(Exception error) {
        super(error);
    }

    /**
     * Mapping errors are caught and dropped, so callers must expect getResponseDTO to return null
     * after a bad body, a String reply or an Exception.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), CustomerCersaiResponseDto.class);
        } catch (Exception exc) {

        }
    }

    public CustomerCersaiResponseDto getResponseDTO() {
        return responseDTO;
    }

}
