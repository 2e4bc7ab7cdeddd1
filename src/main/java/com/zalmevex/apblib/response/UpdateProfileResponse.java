/*
 * Wraps the reply to a profile update. After APBResponse consumes the JSON, the whole body is
 * mapped onto UpdateProfileResponseDTO with Gson. Error and message constructors leave the DTO
 * null.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.UpdateProfileResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UpdateProfileResponse extends APBResponse {
    private UpdateProfileResponseDTO responseDTO;

    public UpdateProfileResponse(Exception sysErr) {
        super(sysErr);
    }

    public UpdateProfileResponse(String msg) {
        super(msg);
    }

    public UpdateProfileResponse(JSONObject response) {
        super(response);

        parseJsonResponse(response);

    }

    private void parseJsonResponse(JSONObject response) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(),
                    UpdateProfileResponseDTO.class);
        } catch (Exception e) {
            // Overrides whatever code the parent stored with -1, so a body that cannot be mapped
            // reads as failed.
            mCode = -1;
        }

    }

    public UpdateProfileResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
