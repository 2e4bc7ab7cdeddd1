package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

/**
 * Reply to the country/city search; the results arrive as a JSON string in responseObject, which
 * the caller parses into ResponseObject.
 */
public class SearchCountryResponse extends BaseResponseVO {
    private Status status;
    private String responseObject;

    public Status getStatus() {
        return status;
    }

    public String getResponseObject() {
        return responseObject;
    }

    public static class Status {
        private String message;
        private String status;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * The parsed results: one section per kind ("City", "Country").
     */
    public static class ResponseObject {
        @SerializedName("searchResults")
        @Expose
        private List<SearchResult> searchResults;

        public List<SearchResult> getSearchResults() {
            return searchResults;
        }
    }

    /**
     * One place found: the text shown, and the country and code reported when it is chosen.
     */
    public static class Location {
        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("code")
        @Expose
        private String code;

        public String getValue() {
            return value;
        }

        public String getCountry() {
            return country;
        }

        public String getCode() {
            return code;
        }
    }
}
