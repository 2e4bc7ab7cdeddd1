/*
 * Parses a biller-list reply by hand into FetchBillersResponseDTO and caches successful non-empty
 * lists in shared preferences. The constructor stores which before parsing, because the parse
 * reads it to choose the cache keys. Each biller is mapped with Gson, and its reference1 and ref
 * fields, which hold JSON text inside a string, are parsed a second time into Reference and Ref
 * objects. A failure outside those inner parses sets mCode to -1.
 */
package com.zalmevex.apblib.recharge.response;

import com.zalmevex.apblib.recharge.dto.FetchBillersResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchBillerResponse extends APBResponse {
    private FetchBillersResponseDTO responseDTO;
    /**
     * Request kind chosen by the caller; only 1006 and 1007 lead to caching, and any other value
     * parses without storing anything.
     */
    private int which;

    public FetchBillerResponse(Exception exception) {
        super(exception);
    }

    public FetchBillerResponse(String responseStr) {
        super(responseStr);
    }

    public FetchBillerResponse(JSONObject jsonObject, int which) {
        super(jsonObject);
        this.which = which;
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jsonObject) {
        String referenceValue = "";
        String refValue = "";
        Gson gson = new Gson();
        // Created before the try, so a JSON-built response never returns a null DTO, even when
        // parsing stops early.
        responseDTO = new FetchBillersResponseDTO();
        try {
            // Top-level fields are copied only when their keys are present; absent keys leave the
            // DTO's defaults.
            if (jsonObject.has("code")) {
                responseDTO.setCode(jsonObject.getString("code"));
            }
            if (jsonObject.has("errorCode")) {
                responseDTO.setErrorCode(jsonObject.getString("errorCode"));
            }
            if (jsonObject.has("messageText")) {
                responseDTO.setMessageText(jsonObject.getString("messageText"));
            }
            if (jsonObject.has("billers")) {
                JSONArray jsonArray = jsonObject.getJSONArray("billers");

                ArrayList<FetchBillersResponseDTO.Biller> billerList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject billerJsonObject = jsonArray.getJSONObject(i);
                    FetchBillersResponseDTO.Biller biller = gson.fromJson(billerJsonObject.toString(), FetchBillersResponseDTO.Biller.class);

                    if (billerJsonObject.has("reference1")) {
                        try {
                            referenceValue = billerJsonObject.getString("reference1");
                            // If reference1 is not the text of a JSON object, the parse throws and
                            // the inner catch swallows it, so the biller is still added, just
                            // without a reference object.
                            JsonObject object = new JsonParser().parse(referenceValue).getAsJsonObject();
                            FetchBillersResponseDTO.Reference fDTH = gson.fromJson(object.toString(), FetchBillersResponseDTO.Reference.class);
                            biller.setReferenceObject(fDTH);
                        } catch (Exception ignored) {
                        }
                    }

                    if (billerJsonObject.has("ref")) {
                        try {
                            refValue = billerJsonObject.getString("ref");
                            // Same two-step parse for ref; a failure here leaves only the ref
                            // object unset.
                            JsonObject object = new JsonParser().parse(refValue).getAsJsonObject();
                            FetchBillersResponseDTO.Ref ref = gson.fromJson(object.toString(), FetchBillersResponseDTO.Ref.class);
                            biller.setRefObject(ref);
                        } catch (Exception ignored) {
                        }
                    }

                    billerList.add(biller);
                }
                responseDTO.setBillers(billerList);
            }

            // Caching needs a code equal to "0", ignoring case; a null or other code skips it, but
            // the parsed DTO is still returned.
            if (responseDTO.getCode() != null && responseDTO.getCode().equalsIgnoreCase("0")) {
                if (responseDTO.getBillers().size() > 0) {
                    // 1007 caches the DTH biller list, 1006 the mobile biller list
                    switch (which) {
                        case 1007:
                            APBSharedPrefrenceUtil.putString("rechargeDTHBiller", jsonObject.toString());
                            // Saves the raw JSON and the day of year it was fetched, for example
                            // 32 for 1 February; the year is not stored.
                            APBSharedPrefrenceUtil.putInteger("rechargeDTHBillerdata", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                            break;
                        case 1006:
                            APBSharedPrefrenceUtil.putString("rechargeMobileBiller", jsonObject.toString());
                            APBSharedPrefrenceUtil.putInteger("rechargeMobileBillerdata", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            // Errors such as a billers value that is not an array land here; fields set before the
            // failure stay in the DTO, and billers may be left unset.
            mCode = -1;
        }
    }

    public FetchBillersResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
