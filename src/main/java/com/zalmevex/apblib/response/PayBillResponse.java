/*
 * Maps a pay-bill reply onto the form builder's Form type rather than a dedicated DTO, after
 * APBResponse has taken the raw JSON.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.formbuilder.dto.Form;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PayBillResponse extends APBResponse {

    private Form responseDTO;

    public PayBillResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            // The whole reply must match Form's shape; a mapping exception leaves it null and sets
            // mCode to -1.
            responseDTO = gson.fromJson(response.toString(), Form.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public Form getResponseDTO() {
        return responseDTO;
    }

    public PayBillResponse(String errMsg) {
        super(errMsg);
    }

    public PayBillResponse(final JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}
