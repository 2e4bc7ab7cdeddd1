/*
 * Wraps the reply to a profile e-sign update. The JSON constructor runs APBResponse's handling
 * before Gson maps the full body onto UpdateProfileMetaResponseDTO, so the DTO and the parent's
 * fields come from the same object.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.UpdateProfileMetaResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UpdateProfileEsignResponse extends APBResponse {

    private UpdateProfileMetaResponseDTO responseDTO;

    public UpdateProfileEsignResponse(Exception sysErr) {
        super(sysErr);
    }

    public UpdateProfileEsignResponse(String msg) {
        super(msg);
    }

    public UpdateProfileEsignResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(),
                    UpdateProfileMetaResponseDTO.class);
        } catch (Exception e) {
            // On a mapping failure getResponseDTO returns null and the inherited code reads -1, so
            // callers checking the code need not null-check first.
            mCode = -1;
        }
    }

    public UpdateProfileMetaResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
