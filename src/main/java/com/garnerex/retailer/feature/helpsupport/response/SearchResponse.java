/*
 * Turns a JSON reply into a SearchResponseDTO whose result is a list, with one entry per element
 * of the reply's "result" array; only the JSONObject constructor parses. parseJsonResponse fills a
 * local DTO and publishes it to the field only after every key has been read. A JSONException
 * therefore leaves getResponseDTO returning null and sets mCode to -1. Unlike ScenarioResponse,
 * the error text key here is "error_description", and "decisionTree" is kept as raw text.
 */
package com.garnerex.retailer.feature.helpsupport.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.garnerex.retailer.feature.helpsupport.dto.SearchResponseDTO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResponse extends APBResponse {

    private SearchResponseDTO responseDTO;

    public SearchResponse(Exception ex) {
        super(ex);
    }

    public SearchResponse(String response) {
        super(response);
    }

    public SearchResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jsonObject) {
        // This local shadows the field. The field is assigned only at the end of the try, so a
        // partial parse is never exposed.
        SearchResponseDTO responseDTO = new SearchResponseDTO();
        try {
            if (jsonObject.has("error"))
                responseDTO.setError(jsonObject.getString("error"));
            if (jsonObject.has("error_description"))
                responseDTO.setErrorDescription(jsonObject.getString("error_description"));
            if (jsonObject.has("errorCode"))
                responseDTO.setErrorCode(jsonObject.getString("errorCode"));
            if (jsonObject.has("code"))
                responseDTO.setCode(jsonObject.getString("code"));

            JSONObject jsonStatus = null;
            if (jsonObject.has("status")) {
                // Status is filled key by key rather than with Gson, so only these three keys are
                // read.
                SearchResponseDTO.Status status = responseDTO.new Status();
                jsonStatus = jsonObject.getJSONObject("status");
                if (jsonStatus.has("statusCode"))
                    status.setStatusCode(jsonStatus.getString("statusCode"));
                if (jsonStatus.has("statusMessage"))
                    status.setStatusMessage(jsonStatus.getString("statusMessage"));
                if (jsonStatus.has("transactionId"))
                    status.setTransactionId(jsonStatus.getString("transactionId"));
                responseDTO.setStatus(status);
            }

            if (jsonObject.has("result")) {
                ArrayList<SearchResponseDTO.Result> resultArrayList = new ArrayList<>();
                // Here "result" must be an array. An object under this key throws, and the whole
                // parse fails.
                JSONArray result = jsonObject.getJSONArray("result");
                for (int i = 0; i < result.length(); i++) {
                    SearchResponseDTO.Result responseResult = responseDTO.new Result();
                    JSONObject resultJson = result.getJSONObject(i);
                    if (resultJson.has("id"))
                        responseResult.setId(resultJson.getString("id"));
                    if (resultJson.has("name"))
                        responseResult.setName(resultJson.getString("name"));
                    if (resultJson.has("description"))
                        responseResult.setDescription(resultJson.getString("description"));
                    if (resultJson.has("crmvoc"))
                        responseResult.setCrmvoc(resultJson.getString("crmvoc"));
                    if (resultJson.has("lob"))
                        responseResult.setLob(resultJson.getString("lob"));
                    if (resultJson.has("parentCategory"))
                        responseResult.setParentCategory(resultJson.getString("parentCategory"));
                    if (resultJson.has("lastModifiedBy"))
                        responseResult.setLastModifiedBy(resultJson.getString("lastModifiedBy"));
                    // Both "crmvoc" and "crmVoc" are read, into separate setters, because the two
                    // spellings are distinct keys.
                    if (resultJson.has("crmVoc"))
                        responseResult.setCrmVoc(resultJson.getString("crmVoc"));
                    if (resultJson.has("draft"))
                        responseResult.setDraft(resultJson.getString("draft"));
                    if (resultJson.has("authenticationRequired"))
                        responseResult.setAuthenticationRequired(resultJson.getString("authenticationRequired"));
                    if (resultJson.has("language"))
                        responseResult.setLanguage(resultJson.getString("language"));
                    if (resultJson.has("updatedDate"))
                        responseResult.setUpdatedDate(resultJson.getString("updatedDate"));
                    if (resultJson.has("isHidden"))
                        responseResult.setIsHidden(resultJson.getString("isHidden"));
                    if (resultJson.has("searchString"))
                        responseResult.setSearchString(resultJson.getString("searchString"));
                    if (resultJson.has("draftTree"))
                        responseResult.setDraftTree(resultJson.getString("draftTree"));
                    if (resultJson.has("usedTimes"))
                        responseResult.setUsedTimes(resultJson.getString("usedTimes"));
                    if (resultJson.has("createdDate"))
                        responseResult.setCreatedDate(resultJson.getString("createdDate"));
                    // getString on a nested object returns its JSON text, so the tree is stored
                    // unparsed; for example, {"a":{}} is kept as that string.
                    if (resultJson.has("decisionTree"))
                        responseResult.setDecisionTree(resultJson.getString("decisionTree"));
                    if (resultJson.has("channels")) {
                        JSONArray channels = resultJson.getJSONArray("channels");
                        ArrayList<String> list = new ArrayList<>();
                        for (int j = 0; j < channels.length(); j++) {
                            // Channel values are coerced to strings, so ["APP",2] becomes "APP"
                            // and "2".
                            String channelValue = channels.getString(j);
                            list.add(channelValue);
                        }
                        responseResult.setChannels(list);
                    }
                    // Each array element adds exactly one Result, even one with none of the known
                    // keys, so list indexes match the reply.
                    resultArrayList.add(responseResult);
                }
                responseDTO.setResult(resultArrayList);
            }
            // This line is reached only when nothing above threw, and it is the single place the
            // field is set.
            this.responseDTO = responseDTO;
        } catch (JSONException e) {
            // The error is logged with an empty tag, and then the response is flagged with mCode
            // -1.
            LogUtils.errorLog("", "Exception : " + e.getMessage());
            mCode = -1;
        }
    }

    public SearchResponseDTO getResponseDTO() {
        // Returns null if the response came from the Exception or String constructor, or if
        // parsing failed.
        return responseDTO;
    }
}
