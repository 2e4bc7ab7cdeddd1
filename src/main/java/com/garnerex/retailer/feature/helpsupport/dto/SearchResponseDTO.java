/*
 * Models the JSON reply to a search: top-level code and error strings, a list of Result entries
 * and one Status block, each bound to its JSON key through SerializedName so Gson can fill the
 * object field by field. Result describes one matched entry and keeps every value as a String,
 * while Status carries a status code, message and transaction id. Callers read the reply by
 * walking getResult() and getStatus(); nothing here validates or converts the values.
 */
package com.garnerex.retailer.feature.helpsupport.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchResponseDTO {

    @SerializedName("code")
    private String code;
    @SerializedName("error")
    private String error;
    @SerializedName("errorCode")
    private String errorCode;
    /**
     * The Java name differs from the JSON key error_description, so the annotation is what lets
     * Gson match the snake-case key; changing the annotation value would leave this field null.
     */
    @SerializedName("error_description")
    private String errorDescription;
    /**
     * Starts as an empty list, so a reply without a result key yields zero entries rather than
     * null. An explicit JSON null for the key, or a null passed to setResult, still replaces the
     * list with null, so callers cannot rely on it being non-null.
     */
    @SerializedName("result")
    private List<Result> result = new ArrayList<>();

    /**
     * Stays null when the reply has no status object, so getStatus() can return null.
     */
    @SerializedName("status")
    private Status status;

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through it
     * changes this response.
     */
    public List<Result> getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * One search hit. Every attribute is held as raw String text, including ones whose names
     * suggest flags, counts or dates, so any parsing is left to the caller.
     */
    public class Result {

        @SerializedName("authenticationRequired")
        private String authenticationRequired;
        /**
         * Follows the same default as result above: an absent key gives an empty list, while an
         * explicit null or setChannels(null) leaves null.
         */
        @SerializedName("channels")
        private List<String> channels = new ArrayList<>();
        @SerializedName("createdDate")
        private String createdDate;
        /**
         * crmVoc and crmvoc are separate fields bound to keys that differ only in case. Gson
         * matches keys exactly, so each is filled only from its own spelling and the two may hold
         * different values.
         */
        @SerializedName("crmVoc")
        private String crmVoc;
        @SerializedName("crmvoc")
        private String crmvoc;
        @SerializedName("decisionTree")
        private String decisionTree;
        @SerializedName("description")
        private String description;
        @SerializedName("draft")
        private String draft;
        @SerializedName("draftTree")
        private String draftTree;
        @SerializedName("id")
        private String id;
        /**
         * Stored as text, so any test of it has to compare strings, and null means the key was
         * absent from the reply.
         */
        @SerializedName("isHidden")
        private String isHidden;
        @SerializedName("language")
        private String language;
        @SerializedName("lastModifiedBy")
        private String lastModifiedBy;
        @SerializedName("lob")
        private String lob;
        @SerializedName("name")
        private String name;
        @SerializedName("parentCategory")
        private String parentCategory;
        @SerializedName("searchString")
        private String searchString;
        @SerializedName("updatedDate")
        private String updatedDate;
        /**
         * Held as text rather than a number; converting it with Integer.parseInt throws
         * NumberFormatException on null or non-numeric input.
         */
        @SerializedName("usedTimes")
        private String usedTimes;

        public String getAuthenticationRequired() {
            return authenticationRequired;
        }

        public List<String> getChannels() {
            return channels;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getCrmVoc() {
            return crmVoc;
        }

        public String getCrmvoc() {
            return crmvoc;
        }

        public String getDecisionTree() {
            return decisionTree;
        }

        public String getDescription() {
            return description;
        }

        public String getDraft() {
            return draft;
        }

        public String getDraftTree() {
            return draftTree;
        }

        public String getId() {
            return id;
        }

        public String getIsHidden() {
            return isHidden;
        }

        public String getLanguage() {
            return language;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public String getLob() {
            return lob;
        }

        public String getName() {
            return name;
        }

        public String getParentCategory() {
            return parentCategory;
        }

        public String getSearchString() {
            return searchString;
        }

        public String getUpdatedDate() {
            return updatedDate;
        }

        public String getUsedTimes() {
            return usedTimes;
        }

        public void setAuthenticationRequired(String authenticationRequired) {
            this.authenticationRequired = authenticationRequired;
        }

        public void setChannels(List<String> channels) {
            this.channels = channels;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setCrmVoc(String crmVoc) {
            this.crmVoc = crmVoc;
        }

        public void setCrmvoc(String crmvoc) {
            this.crmvoc = crmvoc;
        }

        public void setDecisionTree(String decisionTree) {
            this.decisionTree = decisionTree;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDraft(String draft) {
            this.draft = draft;
        }

        public void setDraftTree(String draftTree) {
            this.draftTree = draftTree;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsHidden(String isHidden) {
            this.isHidden = isHidden;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public void setLob(String lob) {
            this.lob = lob;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentCategory(String parentCategory) {
            this.parentCategory = parentCategory;
        }

        public void setSearchString(String searchString) {
            this.searchString = searchString;
        }

        public void setUpdatedDate(String updatedDate) {
            this.updatedDate = updatedDate;
        }

        public void setUsedTimes(String usedTimes) {
            this.usedTimes = usedTimes;
        }
    }

    /**
     * Status block of the reply, separate from the top-level code and errorCode fields; the two
     * levels are read independently and nothing here keeps them consistent.
     */
    public class Status {
        @SerializedName("statusCode")
        private String statusCode;
        @SerializedName("statusMessage")
        private String statusMessage;
        /**
         * Transaction identifier from the reply; like the other Status fields it is null when its
         * key is missing.
         */
        @SerializedName("transactionId")
        private String transactionId;

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}
