/*
 * Wraps an insurance history list reply. The JSONObject constructor lets MetaResponse read the
 * object, then maps its text onto InsuranceHistoryListDto with Gson; only that constructor fills
 * responseDTO, so the other two constructors leave getResponseDTO returning null.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.InsuranceHistoryListDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class InsuranceHistoryListResponse extends MetaResponse {
    private InsuranceHistoryListDto responseDTO;

    public InsuranceHistoryListResponse(Exception e) {
        super(e);
    }

    public InsuranceHistoryListResponse(String jsonString) {
        super(jsonString);
    }

    public InsuranceHistoryListResponse(JSONObject object) {
        super(object);
        parseJsonResponse(object);
    }

    private void parseJsonResponse(JSONObject object) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(object.toString(), InsuranceHistoryListDto.class);
        } catch (Exception e) {
            // A Gson failure sets the inherited mStatusCode to -1 and leaves responseDTO null.
            mStatusCode = -1;
        }
    }

    public InsuranceHistoryListDto getResponseDTO() {
        return responseDTO;
    }
}
