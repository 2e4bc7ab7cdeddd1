/*
 * Wraps an acquisition log detail reply: the JSON constructor keeps APBResponse's parsing and also
 * maps the whole object onto an AcquisitionLogDetailReponseDTO.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.AcquisitionLogDetailReponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchAcquisitionLogDetailResponse extends APBResponse {


    private AcquisitionLogDetailReponseDTO responseDTO;

    public FetchAcquisitionLogDetailResponse(String errorJson) {
        super(errorJson);
    }

    public FetchAcquisitionLogDetailResponse(JSONObject responseData) {
        super(responseData);

        parseJsonResponse(responseData);
    }

    /**
     * Gson maps the whole reply rather than a nested field; a failure sets the inherited mCode to
     * -1 and leaves responseDTO null.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson =  new Gson();

        try {
            responseDTO =  gson.fromJson(response.toString(), AcquisitionLogDetailReponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }

    /**
     * Null after the error-string or Exception constructors, or a failed parse.
     */
    public AcquisitionLogDetailReponseDTO getResponseDTO(){
        return responseDTO;
    }

    public FetchAcquisitionLogDetailResponse(Exception e) {
        super(e);
    }
}
