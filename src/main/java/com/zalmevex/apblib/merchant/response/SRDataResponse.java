/*
 * Wraps a service-request data reply. The JSON constructor passes the body to the parent, then
 * walks it by hand into an SRDataDTO. That DTO holds types, each type holds categories, and each
 * category holds an ordered list of subcategory strings. A missing key or a wrong JSON type stops
 * the walk and sets mCode to -1, keeping whatever was filled so far.
 */
package com.zalmevex.apblib.merchant.response;

import com.zalmevex.apblib.merchant.dto.SRDataDTO;
import com.zalmevex.apblib.response.APBResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends APBResponse.
 *
 * @see APBResponse
 */
public class SRDataResponse extends APBResponse {

    /**
     * Set only by the JSON constructor; stays null for the exception and error-text constructors.
     */
    private SRDataDTO responseDTO;

    /**
     * Constructor to initialize error response.
     *
     * @param exception Exception instance.
     */
    public SRDataResponse(Exception exception) {
        super(exception);
    }

    /**
     * Constructor to initialize error response.
     *
     * @param error error text.
     */
    public SRDataResponse(String error) {
        super(error);
    }

    /**
     * Constructor to initialize JSON object.
     *
     * @param jsonObject JSONObject instance.
     */
    public SRDataResponse(JSONObject jsonObject) {
        super(jsonObject);
        // Runs after super, so a parse failure's mCode of -1 overwrites whatever the parent set.
        parseJsonResponse(jsonObject);
    }

    /**
     * Method to parse JSON response.
     *
     * @param fetchTXResponseJSONObject response body to parse.
     */
    private void parseJsonResponse(JSONObject fetchTXResponseJSONObject) {
        try {
            // Created before any read. If a later key fails, the getter returns a DTO holding only
            // the fields set before the failure, and types stays unset because setTypes comes
            // last.
            responseDTO = new SRDataDTO();
            responseDTO.setCode(fetchTXResponseJSONObject.getString("code"));
            responseDTO.setErrorCode(fetchTXResponseJSONObject.getString("errorCode"));
            responseDTO.setMessageText(fetchTXResponseJSONObject.getString("messageText"));

            ArrayList<SRDataDTO.Type> types = new ArrayList<>();

            JSONArray responseArray = fetchTXResponseJSONObject.getJSONArray("response");
            for (int i = 0; i < responseArray.length(); i++) {
                JSONObject responseObject = responseArray.getJSONObject(i);

                SRDataDTO.Type type = new SRDataDTO.Type();
                type.setType(responseObject.getString("type"));

                JSONArray categoryArray = responseObject.getJSONArray("category");
                ArrayList<SRDataDTO.Category> categories = new ArrayList<>();
                for (int j = 0; j < categoryArray.length(); j++) {
                    JSONObject categoryObj = categoryArray.getJSONObject(j);
                    SRDataDTO.Category category = new SRDataDTO.Category();
                    category.setName(categoryObj.getString("name"));

                    // Sub categories are keyed "subCategory1".."subCategoryN"
                    JSONObject subCategoryObject = categoryObj.getJSONObject("subCategory");
                    int count = subCategoryObject.length();
                    ArrayList<String> subCategories = new ArrayList<>();
                    // Counts from 1 up to the key count. An object with three keys is read as
                    // subCategory1, subCategory2, subCategory3, in that order. A key named any
                    // other way makes one lookup throw, and the whole parse falls to the catch.
                    for (int k = 1; k <= count; k++) {
                        subCategories.add(subCategoryObject.getString("subCategory" + k));
                    }
                    category.setSubCategories(subCategories);
                    categories.add(category);
                }
                type.setCategories(categories);
                types.add(type);
            }
            responseDTO.setTypes(types);

        } catch (Exception parseException) {
            mCode = -1;
        }
    }


    public SRDataDTO getResponseDTO() {
        return responseDTO;
    }
}
