/*
 * Maps the reply to a service-request list query onto a tree of classes that Gson fills from
 * nested JSON. The path to each record runs from summary to entry_list to one SRData per record.
 * Each record's name_value_list holds case_number, date_entered, id, name and state, each as a
 * name/value pair. Any level missing from the reply is left null, so reading a case number means
 * null-checking summary, entry_list, the entry, name_value_list and case_number before calling
 * getValue(). The top-level code, errorCode, messageText and appVersion sit beside summary.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SRListResponseDTO {

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;

    @SerializedName("summary")
    private Summary summary;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    /**
     * Declared as a non-static inner class, like the other three nested types here. Java code that
     * creates one with new therefore needs an enclosing SRListResponseDTO instance, as in
     * response.new NameValueClass().
     */
    public class NameValueClass{
        @SerializedName("name")
        private String name;

        @SerializedName("value")
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Each attribute of a record arrives as an object with its own name and value rather than as a
     * bare string. For a record, getState().getValue() returns the value string of the state pair.
     */
    public class NameValueList{

        @SerializedName("case_number")
        private NameValueClass case_number;

        @SerializedName("date_entered")
        private NameValueClass date_entered;

        @SerializedName("id")
        private NameValueClass id;

        @SerializedName("name")
        private NameValueClass name;

        @SerializedName("state")
        private NameValueClass state;

        public NameValueClass getCase_number() {
            return case_number;
        }

        public NameValueClass getDate_entered() {
            return date_entered;
        }

        public NameValueClass getId() {
            return id;
        }

        public NameValueClass getName() {
            return name;
        }

        public NameValueClass getState() {
            return state;
        }

        public void setCase_number(NameValueClass case_number) {
            this.case_number = case_number;
        }

        public void setDate_entered(NameValueClass date_entered) {
            this.date_entered = date_entered;
        }

        public void setId(NameValueClass id) {
            this.id = id;
        }

        public void setName(NameValueClass name) {
            this.name = name;
        }

        public void setState(NameValueClass state) {
            this.state = state;
        }
    }

    public class SRData{
        /**
         * This id is a plain String on the record itself, separate from the id name/value pair
         * inside name_value_list. Both are read independently, and nothing checks that they match.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("module_name")
        private String module_name;

        @SerializedName("name_value_list")
        private NameValueList name_value_list;

        public String getId() {
            return id;
        }

        public String getModule_name() {
            return module_name;
        }

        public NameValueList getName_value_list() {
            return name_value_list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public void setName_value_list(NameValueList name_value_list) {
            this.name_value_list = name_value_list;
        }
    }

    public class Summary{
        /**
         * Holds one SRData per element of the JSON "entry_list" array, kept in array order. An
         * empty array yields an empty list, while a missing key leaves it null.
         */
        @SerializedName("entry_list")
        private List<SRData> entry_list;

        /**
         * Returns the list Gson built, not a copy, so changes made through it alter this response
         * object.
         */
        public List<SRData> getEntry_list() {
            return entry_list;
        }

        public void setEntry_list(List<SRData> entry_list) {
            this.entry_list = entry_list;
        }
    }

}
