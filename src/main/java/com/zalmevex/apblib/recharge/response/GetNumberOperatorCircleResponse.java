/*
 * Wraps a number-operator-circle reply: the JSON constructor hands the object to APBResponse and
 * then maps it onto GetNumberOperatorCircleResponseDTO with Gson, while the exception and string
 * constructors leave the DTO null.
 */
package com.zalmevex.apblib.recharge.response;

import com.zalmevex.apblib.recharge.dto.GetNumberOperatorCircleResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GetNumberOperatorCircleResponse extends APBResponse {
    private GetNumberOperatorCircleResponseDTO responseDTO;

    public GetNumberOperatorCircleResponse(Exception exception) {
        super(exception);
    }

    public GetNumberOperatorCircleResponse(String responseStr) {
        super(responseStr);
    }

    public GetNumberOperatorCircleResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonObject.toString(), GetNumberOperatorCircleResponseDTO.class);
        } catch (Exception ex) {
            // A failed mapping sets the code to -1 and keeps the DTO null.
            mCode = -1;
        }
    }

    public GetNumberOperatorCircleResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
