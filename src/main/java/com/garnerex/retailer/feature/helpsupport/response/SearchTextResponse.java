/*
 * Maps a JSON reply onto a SearchTextResponseDTO with Gson. When its code is "0", it also stores
 * the raw reply and the day of year in shared preferences.
 */
package com.garnerex.retailer.feature.helpsupport.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextResponseDTO;
import com.google.gson.Gson;

import java.util.Calendar;

import org.json.JSONObject;

public class SearchTextResponse extends APBResponse {

    private SearchTextResponseDTO responseDTO;

    public SearchTextResponse(Exception ex) {
        super(ex);
    }

    public SearchTextResponse(String response) {
        super(response);
    }

    public SearchTextResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            this.responseDTO = gson.fromJson(jsonObject.toString(), SearchTextResponseDTO.class);
            // A null code or any other code skips the store. The match against "0" ignores case,
            // and the day saved is from 1 to 366.
            if (responseDTO.getCode() != null && responseDTO.getCode().equalsIgnoreCase("0")) {
                APBSharedPrefrenceUtil.putString("dtdearchresponse", jsonObject.toString());
                APBSharedPrefrenceUtil.putInteger("day", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            }
        } catch (Exception e) {
            // If Gson fails, responseDTO stays null, as it does for the Exception and String
            // constructors, and mCode becomes -1.
            LogUtils.errorLog("", "Exception : " + e.getMessage());
            mCode = -1;
        }
    }

    public SearchTextResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
