/*
 * Turns a JSON reply into a ScenarioResponseDTO, and only the JSONObject constructor parses; the
 * Exception and String constructors leave responseDTO null. parseJsonResponse copies each
 * top-level key only when it is present. It maps "status" and each decision-tree node with Gson
 * and fills "result" field by field. Any failure marks the response with mCode -1 and keeps
 * whatever was already copied.
 */
package com.garnerex.retailer.feature.helpsupport.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioResponseDTO;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScenarioResponse extends APBResponse {

    private ScenarioResponseDTO responseDTO;

    public ScenarioResponse(Exception ex) {
        super(ex);
    }

    public ScenarioResponse(String response) {
        super(response);
    }

    public ScenarioResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jsonObject) {
        // The DTO is created before the try, so a failure partway through still leaves a DTO that
        // holds the fields read so far.
        responseDTO = new ScenarioResponseDTO();
        Gson gson = new Gson();
        try {
            // Android's getString coerces non-string values, so "usedTimes": 3 is stored as "3".
            // An absent key leaves its setter uncalled.
            if (jsonObject.has("error"))
                responseDTO.setError(jsonObject.getString("error"));
            if (jsonObject.has("errorDescription"))
                responseDTO.setErrorDescription(jsonObject.getString("errorDescription"));
            if (jsonObject.has("usedTimes"))
                responseDTO.setUsedTimes(jsonObject.getString("usedTimes"));
            if (jsonObject.has("createdDate"))
                responseDTO.setCreatedDate(jsonObject.getString("createdDate"));
            if (jsonObject.has("updatedDate"))
                responseDTO.setUpdatedDate(jsonObject.getString("updatedDate"));
            if (jsonObject.has("language"))
                responseDTO.setLanguage(jsonObject.getString("language"));
            if (jsonObject.has("authenticationRequired"))
                responseDTO.setAuthenticationRequired(jsonObject.getString("authenticationRequired"));
            if (jsonObject.has("draftTree"))
                responseDTO.setDraftTree(jsonObject.getString("draftTree"));
            if (jsonObject.has("crmVoc"))
                responseDTO.setCrmVoc(jsonObject.getString("crmVoc"));
            if (jsonObject.has("status")) {
                JSONObject status = jsonObject.getJSONObject("status");
                // Gson maps the nested object by field name, so keys that have no matching field
                // are dropped.
                ScenarioResponseDTO.Status responseStatus = gson.fromJson(status.toString(), ScenarioResponseDTO.Status.class);
                responseDTO.setStatus(responseStatus);
            }
            if (jsonObject.has("result")) {
                JSONObject result = jsonObject.getJSONObject("result");
                // Result and DecisionTree are inner classes, so they are created through the DTO
                // instance.
                ScenarioResponseDTO.Result responseResult = responseDTO.new Result();
                if (result.has("id"))
                    responseResult.setId(result.getString("id"));
                if (result.has("name"))
                    responseResult.setName(result.getString("name"));
                if (result.has("description"))
                    responseResult.setDescription(result.getString("description"));
                if (result.has("crmvoc"))
                    responseResult.setCrmvoc(result.getString("crmvoc"));
                if (result.has("lob"))
                    responseResult.setLob(result.getString("lob"));
                if (result.has("parentCategory"))
                    responseResult.setParentCategory(result.getString("parentCategory"));
                if (result.has("lastModifiedBy"))
                    responseResult.setLastModifiedBy(result.getString("lastModifiedBy"));
                if (result.has("isHidden"))
                    responseResult.setIsHidden(result.getString("isHidden"));
                if (result.has("searchString"))
                    responseResult.setSearchString(result.getString("searchString"));
                if (result.has("channels")) {
                    JSONArray channels = result.getJSONArray("channels");
                    List<String> list = new ArrayList<>();
                    for (int x = 0; x < channels.length(); x++)
                        list.add(channels.optString(x));
                    responseResult.setChannels(list);
                }
                if (result.has("decisionTree")) {
                    ScenarioResponseDTO.DecisionTree decisionTree = responseDTO.new DecisionTree();
                    JSONObject decisionTreeJson = result.getJSONObject("decisionTree");
                    // Gson's LinkedTreeMap iterates in insertion order, and Android's JSONObject
                    // returns keys in document order, so the tree keeps the reply's node order.
                    // For example, keys "start" then "end" give their Modules in that order.
                    LinkedTreeMap<String, ScenarioResponseDTO.Module> map = new LinkedTreeMap<>();
                    Iterator<String> iter = decisionTreeJson.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        // Each value must be an object. A string or number here throws and aborts
                        // the rest of the parse.
                        ScenarioResponseDTO.Module module = gson.fromJson(decisionTreeJson.getJSONObject(key).toString(), ScenarioResponseDTO.Module.class);
                        map.put(key, module);
                    }
                    decisionTree.setChoiceLists(map);
                    responseResult.setDecisionTree(decisionTree);
                }
                // The result is set only after it has been fully parsed, so a failure inside
                // "result" leaves the DTO without one.
                responseDTO.setResult(responseResult);
            }
        } catch (Exception e) {
            // JSON and Gson failures are caught alike. mCode -1 flags the response, while
            // responseDTO keeps the partial data.
            mCode = -1;
        }
    }

    public ScenarioResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
