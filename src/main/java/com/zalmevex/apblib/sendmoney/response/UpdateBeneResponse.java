/*
 * Holds an UpdateBene reply: APBResponse processes the input, and only the JSONObject constructor
 * adds a Gson-mapped UpdateBeneResponseDTO, with mCode forced to -1 when mapping throws.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.UpdateBeneResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UpdateBeneResponse  extends APBResponse {
    private UpdateBeneResponseDTO responseDTO;

    public UpdateBeneResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject mainJsonObject) {
        Gson gson = new Gson();
        try {
            // Any exception here, from toString or Gson, is caught below and leaves responseDTO
            // null.
            responseDTO = gson.fromJson(mainJsonObject.toString(),UpdateBeneResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public UpdateBeneResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public UpdateBeneResponse(String response) {
        super(response);
    }

    public UpdateBeneResponse(JSONObject mainJsonObject) {
        super(mainJsonObject);
        // Must follow super, which Java requires; the parse result therefore overrides the base
        // code.
        parseJsonResponse(mainJsonObject);
    }

}
