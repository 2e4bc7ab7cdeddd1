/*
 * Wraps a use-case configuration reply. The base APBResponse takes the raw JSON or the exception,
 * and on the JSON path the whole body is also mapped by Gson into a UseCaseConfigResponseDto,
 * which callers read through getResponseDTO.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.UseCaseConfigResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UseCaseConfigResponse extends APBResponse {
    private UseCaseConfigResponseDto responseDTO;
    public UseCaseConfigResponse(Exception e) {
        super(e);
    }

    public UseCaseConfigResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), UseCaseConfigResponseDto.class);
        } catch (Exception e) {
            // Marks the reply as failed for callers that check the inherited code; responseDTO
            // stays null, as it does on the exception path.
            mCode = -1;
        }
    }

    public UseCaseConfigResponseDto getResponseDTO() {
        return responseDTO;
    }
}
