/*
 * Gson-annotated model of a case-list reply: the top level carries a status code, a customer
 * token, an error code, message text and a Summary. The Summary holds two lists of EntryList
 * records. Each record holds an id, a module name and a NameValueList whose fields are each a
 * name/value pair. To read one field, a caller goes from the summary to a list, then to an entry,
 * its NameValueList and that field's NameValue. Each object step is null when the JSON lacks that
 * key, so each one needs a check.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FetchModeCasesResponseDTO {

    /**
     * The status code is kept as a String, so callers compare it as text, not as a number.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("custToken")
    private String custToken;

    /**
     * errorCode and messageText are separate keys from code and are filled on their own, so one
     * can be present while the other is null.
     */
    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;

    /**
     * Null when the reply has no "summary" key; callers must check it before they reach either
     * list.
     */
    @SerializedName("summary")
    private Summary summary;

    public String getCode() {
        return code;
    }

    public String getCustToken() {
        return custToken;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustToken(String custToken) {
        this.custToken = custToken;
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
     * One record in either Summary list; the same type serves entry_list and relationship_list, so
     * both lists are read with the same accessors.
     */
    public class EntryList {
        @SerializedName("id")
        private String id;

        @SerializedName("module_name")
        private String moduleName;

        /**
         * The record's fields, keyed by their JSON names; null when the record carries no
         * "name_value_list".
         */
        @SerializedName("name_value_list")
        private NameValueList nameValueList;

        public String getId() {
            return id;
        }

        public String getModuleName() {
            return moduleName;
        }

        public NameValueList getNameValueList() {
            return nameValueList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setNameValueList(NameValueList nameValueList) {
            this.nameValueList = nameValueList;
        }
    }

    /**
     * A single field as sent: the JSON gives each field as an object with a name and a value, both
     * strings, and getValue returns the raw text with no parsing, dates included.
     */
    public class NameValue {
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
     * Maps each expected field key to its NameValue; Gson skips JSON keys that have no matching
     * field here, and listed keys missing from the JSON stay null.
     */
    public class NameValueList {
        @SerializedName("case_number")
        private NameValue caseNumber;

        @SerializedName("contact_created_by_id")
        private NameValue contactCreatedById;

        @SerializedName("contact_created_by_name")
        private NameValue contactCreatedByName;

        @SerializedName("date_entered")
        private NameValue dateEntered;

        @SerializedName("date_modified")
        private NameValue dateModified;

        @SerializedName("description")
        private NameValue description;

        @SerializedName("id")
        private NameValue id;

        @SerializedName("name")
        private NameValue name;

        @SerializedName("priority")
        private NameValue priority;

        @SerializedName("state")
        private NameValue state;

        @SerializedName("status")
        private NameValue status;

        @SerializedName("type")
        private NameValue type;

        public NameValue getCaseNumber() {
            return caseNumber;
        }

        public NameValue getContactCreatedById() {
            return contactCreatedById;
        }

        public NameValue getContactCreatedByName() {
            return contactCreatedByName;
        }

        public NameValue getDateEntered() {
            return dateEntered;
        }

        public NameValue getDateModified() {
            return dateModified;
        }

        public NameValue getDescription() {
            return description;
        }

        public NameValue getId() {
            return id;
        }

        public NameValue getName() {
            return name;
        }

        public NameValue getPriority() {
            return priority;
        }

        public NameValue getState() {
            return state;
        }

        public NameValue getStatus() {
            return status;
        }

        public NameValue getType() {
            return type;
        }

        public void setCaseNumber(NameValue caseNumber) {
            this.caseNumber = caseNumber;
        }

        public void setContactCreatedById(NameValue contactCreatedById) {
            this.contactCreatedById = contactCreatedById;
        }

        public void setContactCreatedByName(NameValue contactCreatedByName) {
            this.contactCreatedByName = contactCreatedByName;
        }

        public void setDateEntered(NameValue dateEntered) {
            this.dateEntered = dateEntered;
        }

        public void setDateModified(NameValue dateModified) {
            this.dateModified = dateModified;
        }

        public void setDescription(NameValue description) {
            this.description = description;
        }

        public void setId(NameValue id) {
            this.id = id;
        }

        public void setName(NameValue name) {
            this.name = name;
        }

        public void setPriority(NameValue priority) {
            this.priority = priority;
        }

        public void setState(NameValue state) {
            this.state = state;
        }

        public void setStatus(NameValue status) {
            this.status = status;
        }

        public void setType(NameValue type) {
            this.type = type;
        }
    }

    public class Summary {
        /**
         * Starts as an empty list when a Summary is built through its constructor, so such an
         * instance gives an empty list, not null.
         */
        @SerializedName("entry_list")
        private List<EntryList> entryList = new ArrayList<>();

        /**
         * Uses the same EntryList shape as entry_list, not a separate relationship type.
         */
        @SerializedName("relationship_list")
        private List<EntryList> relationshipList = new ArrayList<>();

        public List<EntryList> getEntryList() {
            return entryList;
        }

        public List<EntryList> getRelationshipList() {
            return relationshipList;
        }

        /**
         * The setters store the given list reference as is, so later changes to that list show
         * through the getter.
         */
        public void setEntryList(List<EntryList> entryList) {
            this.entryList = entryList;
        }

        public void setRelationshipList(List<EntryList> relationshipList) {
            this.relationshipList = relationshipList;
        }
    }
}
